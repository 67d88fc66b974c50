/*
 * Declares a Dagger Android injector for BrandFragment, with a nested Builder serving as its
 * factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.brand.BrandFragment;

import dagger.android.AndroidInjector;

public interface BrandFragmentSubcomponent extends AndroidInjector<BrandFragment> {

    interface Builder extends AndroidInjector.Factory<BrandFragment> {
    }
}
