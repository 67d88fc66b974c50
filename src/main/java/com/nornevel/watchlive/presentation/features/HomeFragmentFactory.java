package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.home.HomeFragment;

import d.a.b_2;

/**
 * Injector binding for HomeFragment.
 */
public interface HomeFragmentFactory extends b_2<HomeFragment> {
    interface HomeFragmentProvider extends b_2.b_3<HomeFragment> {
    }
}
