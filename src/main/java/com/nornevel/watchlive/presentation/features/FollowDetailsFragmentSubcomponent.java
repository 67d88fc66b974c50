package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.followdetails.FollowDetailsFragment;

import d.a.b_2;

/**
 * Injector contract for FollowDetailsFragment, built through its nested Builder.
 */
public interface FollowDetailsFragmentSubcomponent extends b_2<FollowDetailsFragment> {

    interface Builder extends b_2.b_3<FollowDetailsFragment> {
    }
}
