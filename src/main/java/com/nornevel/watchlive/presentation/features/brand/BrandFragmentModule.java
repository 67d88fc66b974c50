/*
 * Exposes a BrandFragment as its BrandView interface by returning the same instance.
 */
package com.nornevel.watchlive.presentation.features.brand;

public abstract class BrandFragmentModule {

    static BrandView asBrandView(BrandFragment fragment) {
        return fragment;
    }

}
