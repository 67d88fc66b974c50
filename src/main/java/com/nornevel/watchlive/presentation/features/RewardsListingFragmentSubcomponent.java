/*
 * Declares a Dagger Android injector for RewardsListingFragment instances, whose nested Builder
 * acts as the injector factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.rewards_listing.RewardsListingFragment;

import dagger.android.AndroidInjector;

public interface RewardsListingFragmentSubcomponent extends AndroidInjector<RewardsListingFragment> {

    interface Builder extends AndroidInjector.Factory<RewardsListingFragment> {
    }
}
