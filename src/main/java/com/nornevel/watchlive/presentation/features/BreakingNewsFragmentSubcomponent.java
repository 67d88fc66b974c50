/*
 * Declares a Dagger Android injector for BreakingNewsFragment instances, whose nested Builder acts
 * as the injector factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.breakingnews.BreakingNewsFragment;

import dagger.android.AndroidInjector;

public interface BreakingNewsFragmentSubcomponent extends AndroidInjector<BreakingNewsFragment> {

    interface Builder extends AndroidInjector.Factory<BreakingNewsFragment> {
    }
}
