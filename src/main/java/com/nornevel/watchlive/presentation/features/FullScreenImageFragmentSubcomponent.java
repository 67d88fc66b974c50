package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.word_details.FullScreenImageFragment;

import d.a.b_2;

/**
 * Injector contract for FullScreenImageFragment, built through its nested Builder.
 */
public interface FullScreenImageFragmentSubcomponent extends b_2<FullScreenImageFragment> {

    interface Builder extends b_2.b_3<FullScreenImageFragment> {
    }
}
