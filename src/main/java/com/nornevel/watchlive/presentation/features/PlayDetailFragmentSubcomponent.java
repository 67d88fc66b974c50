package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.play_detail.PlayDetailFragment;

import d.a.b_2;

/**
 * Injector contract for PlayDetailFragment, built through its nested Builder.
 */
public interface PlayDetailFragmentSubcomponent extends b_2<PlayDetailFragment> {

    interface Builder extends b_2.b_3<PlayDetailFragment> {
    }
}
