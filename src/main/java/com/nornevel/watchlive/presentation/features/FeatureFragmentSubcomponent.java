package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.feature.FeatureFragment;

import d.a.b_2;

/**
 * Injector contract for FeatureFragment, built through its nested Builder.
 */
public interface FeatureFragmentSubcomponent extends b_2<FeatureFragment> {

    public interface Builder extends b_2.b_3<FeatureFragment> {
    }
}
