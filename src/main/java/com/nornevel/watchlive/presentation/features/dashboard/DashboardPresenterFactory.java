/*
 * Builds the dashboard presenter from its six collaborators, passing them in order to the
 * package-private constructor; view is the target the presenter calls showPoints on.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class DashboardPresenterFactory {
  public static  DashboardPresenter create(Context context, DashboardView view,
      ApiRepository repository, AppPreferences session, LoadingIndicator loader,
      FragmentNavigator router) {
    return new DashboardPresenter(context, view, repository, session, loader, router);
  }
}
