package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.follow.FollowFragment;

import d.a.b_2;

/**
 * Injector contract for FollowFragment, built through its nested Builder.
 */
public interface FollowFragmentSubcomponent extends b_2<FollowFragment> {

    interface Builder extends b_2.b_3<FollowFragment> {
    }
}
