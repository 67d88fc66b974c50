package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.header.HeaderFragment;

import d.a.b_2;

/**
 * Injector binding for HeaderFragment.
 */
public interface HeaderFragmentFactory extends b_2<HeaderFragment> {
    interface HeaderFragmentProvider extends b_2.b_3<HeaderFragment> {
    }
}
