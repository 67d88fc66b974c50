/*
 * Builds a HomePresenter from code outside this package, since the presenter's constructor is
 * package-private. The arguments pass straight through in the same order.
 */
package com.nornevel.watchlive.presentation.features.home;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class HomePresenterFactory {
  public static HomePresenter newInstance(HomeView view, ApiRepository repository, AppPreferences session,
      LoadingIndicator loadingIndicator, FragmentNavigator navigator, Context context) {
    return new HomePresenter(view, repository, session, loadingIndicator, navigator, context);
  }
}
