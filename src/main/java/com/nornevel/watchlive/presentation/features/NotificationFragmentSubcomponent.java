/*
 * Declares a Dagger Android injector for NotificationFragment instances, whose nested Builder acts
 * as the injector factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationFragment> {
    }
}
