package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for HomeFragment.
 */
public interface HomeFragmentFactory extends AndroidInjector<HomeFragment> {
    interface HomeFragmentProvider extends AndroidInjector.Factory<HomeFragment> {
    }
}
