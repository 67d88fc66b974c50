/*
 * Builds a NotificationListingPresenter by passing the context, view, API repository, preferences
 * and router to its package-private constructor. The router is accepted but not kept by the
 * presenter.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class NotificationListingPresenterFactory {
  public static NotificationListingPresenter create(final Context context,
      NotificationListingView view, final ApiRepository api, final AppPreferences dataManager,
      FragmentNavigator router) {
    return new NotificationListingPresenter(context, view, api, dataManager, router);
  }
}
