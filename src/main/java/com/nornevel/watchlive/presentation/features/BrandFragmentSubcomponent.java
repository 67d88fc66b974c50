package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.brand.BrandFragment;

import d.a.b_2;

/**
 * Injector contract for BrandFragment, built through its nested Builder.
 */
public interface BrandFragmentSubcomponent extends b_2<BrandFragment> {

    interface Builder extends b_2.b_3<BrandFragment> {
    }
}
