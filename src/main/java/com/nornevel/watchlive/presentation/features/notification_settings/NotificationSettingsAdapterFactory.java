/*
 * Gives a public way to build the adapter, whose constructor is package-private, passing the
 * context and store straight through.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;

public final class NotificationSettingsAdapterFactory {
  public static NotificationSettingsAdapter newInstance(Context context, AppPreferences store) {
    return new NotificationSettingsAdapter(context, store);
  }
}
