package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;

import d.a.b_2;

/**
 * Injector contract for NotificationFragment, built through its nested Builder.
 */
public interface NotificationFragmentSubcomponent extends b_2<NotificationFragment> {

    interface Builder extends b_2.b_3<NotificationFragment> {
    }
}
