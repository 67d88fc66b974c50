/*
 * Declares a Dagger Android injector for NotificationSettingsFragment instances, with a nested
 * Builder type acting as its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.notification_settings.NotificationSettingsFragment;

import dagger.android.AndroidInjector;

public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationSettingsFragment> {
    }
}
