package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.notification_settings.NotificationSettingsFragment;

import d.a.b_2;

/**
 * Injector contract for NotificationSettingsFragment, built through its nested Builder.
 */
public interface NotificationSettingsFragmentSubcomponent extends b_2<NotificationSettingsFragment> {

    interface Builder extends b_2.b_3<NotificationSettingsFragment> {
    }
}
