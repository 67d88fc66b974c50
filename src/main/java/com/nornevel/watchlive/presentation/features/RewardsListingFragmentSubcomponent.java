package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.rewards_listing.RewardsListingFragment;

import d.a.b_2;

/**
 * Injector contract for RewardsListingFragment, built through its nested Builder.
 */
public interface RewardsListingFragmentSubcomponent extends b_2<RewardsListingFragment> {

    interface Builder extends b_2.b_3<RewardsListingFragment> {
    }
}
