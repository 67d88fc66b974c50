package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.about.AboutFragment;

import d.a.b_2;

/**
 * Injector contract for AboutFragment, built through its nested Builder.
 */
public interface AboutFragmentSubcomponent extends b_2<AboutFragment> {

    interface Builder extends b_2.b_3<AboutFragment> {
    }
}
