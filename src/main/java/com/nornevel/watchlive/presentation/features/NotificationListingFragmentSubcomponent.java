package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.notification_listing.NotificationListingFragment;

import d.a.b_2;

/**
 * Injector contract for NotificationListingFragment, built through its nested Builder.
 */
public interface NotificationListingFragmentSubcomponent extends b_2<NotificationListingFragment> {

    interface Builder extends b_2.b_3<NotificationListingFragment> {
    }
}
