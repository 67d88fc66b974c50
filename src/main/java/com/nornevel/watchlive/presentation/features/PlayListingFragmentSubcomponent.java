/*
 * Declares a Dagger Android injector for PlayListingFragment instances, with a nested Builder as
 * its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.play_listing.PlayListingFragment;

import dagger.android.AndroidInjector;

public interface PlayListingFragmentSubcomponent extends AndroidInjector<PlayListingFragment> {

    interface Builder extends AndroidInjector.Factory<PlayListingFragment> {
    }
}
