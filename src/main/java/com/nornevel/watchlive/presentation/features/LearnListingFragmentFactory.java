package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_listing.LearnListingFragment;

import d.a.b_2;

/**
 * Injector binding for LearnListingFragment.
 */
public interface LearnListingFragmentFactory extends b_2<LearnListingFragment> {
    interface LearnListingFragmentProvider extends b_2.b_3<LearnListingFragment> {
    }
}
