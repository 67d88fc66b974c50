/*
 * Declares a Dagger Android injector for NotificationListingFragment instances, with a nested
 * Builder type acting as its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.notification_listing.NotificationListingFragment;

import dagger.android.AndroidInjector;

public interface NotificationListingFragmentSubcomponent extends AndroidInjector<NotificationListingFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationListingFragment> {
    }
}
