/*
 * Declares the dagger-android injector for HeaderFragment, plus the nested factory type that
 * builds it.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.header.HeaderFragment;

import dagger.android.AndroidInjector;

public interface HeaderFragmentSubcomponent extends AndroidInjector<HeaderFragment> {
    interface Builder extends AndroidInjector.Factory<HeaderFragment> {
    }
}
