/*
 * Static setters that write each dependency straight into the fragment's package-visible fields.
 * No check is done, so the fragment's view must not be created until these have been called.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class NotificationListingFragmentInjector {
  public static void injectAdapter(NotificationListingFragment instance,
      NotificationListingAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDataManager(NotificationListingFragment instance,
      AppPreferences dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectRouter(NotificationListingFragment instance, FragmentNavigator router) {
    instance.router = router;
  }

  public static void injectPicasso(NotificationListingFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPresenter(NotificationListingFragment instance,
      NotificationListingPresenter presenter) {
    instance.presenter = presenter;
  }
}
