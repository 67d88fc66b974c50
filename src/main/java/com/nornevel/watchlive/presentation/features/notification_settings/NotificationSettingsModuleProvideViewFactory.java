/*
 * Calls the module method, then returns the fragment as its view interface after a null check that
 * throws on a null fragment rather than returning null.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import dagger.internal.Preconditions;

public final class NotificationSettingsModuleProvideViewFactory {
  public static NotificationSettingsView proxyProvideView(NotificationSettingsFragment fragment) {
    NotificationSettingsModule.provideView(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
