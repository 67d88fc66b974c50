package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.header.HeaderFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for HeaderFragment.
 */
public interface HeaderFragmentFactory extends AndroidInjector<HeaderFragment> {
    interface HeaderFragmentProvider extends AndroidInjector.Factory<HeaderFragment> {
    }
}
