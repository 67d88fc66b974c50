/*
 * Assigns the fragment's presenter, navigator and adapter fields from outside the class. Each
 * setter only stores its argument, but presenter and adapter must be set before onViewCreated uses
 * them.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class NotificationSettingsFragmentInjector {
  public static void setPresenter(NotificationSettingsFragment instance,
      NotificationSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setNavigator(NotificationSettingsFragment instance,
      FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setAdapter(NotificationSettingsFragment instance,
      NotificationSettingsAdapter adapter) {
    instance.adapter = adapter;
  }
}
