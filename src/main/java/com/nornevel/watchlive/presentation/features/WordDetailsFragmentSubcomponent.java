package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.word_details.WordDetailsFragment;

import d.a.b_2;

/**
 * Injector contract for WordDetailsFragment, built through its nested Builder.
 */
public interface WordDetailsFragmentSubcomponent extends b_2<WordDetailsFragment> {

    interface Builder extends b_2.b_3<WordDetailsFragment> {
    }
}
