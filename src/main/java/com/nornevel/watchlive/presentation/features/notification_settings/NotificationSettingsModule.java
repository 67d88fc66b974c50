/*
 * Supplies the fragment itself as the NotificationSettingsView its presenter talks to.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

public abstract  class NotificationSettingsModule {


    static NotificationSettingsView provideView(NotificationSettingsFragment fragment) {
        return fragment;
    }
}
