package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.play_listing.PlayListingFragment;

import d.a.b_2;

/**
 * Injector contract for PlayListingFragment, built through its nested Builder.
 */
public interface PlayListingFragmentSubcomponent extends b_2<PlayListingFragment> {

    interface Builder extends b_2.b_3<PlayListingFragment> {
    }
}
