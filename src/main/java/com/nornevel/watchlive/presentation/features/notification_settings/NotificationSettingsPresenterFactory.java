/*
 * Gives a public way to build the presenter, whose constructor is package-private, passing the
 * four arguments through in the same order.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class NotificationSettingsPresenterFactory {
  public static NotificationSettingsPresenter newInstance(Context context,
      NotificationSettingsView view, AppPreferences store, FragmentNavigator navigator) {
    return new NotificationSettingsPresenter(context, view, store, navigator);
  }
}
