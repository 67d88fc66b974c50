package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.breakingnews.BreakingNewsFragment;

import d.a.b_2;

/**
 * Injector contract for BreakingNewsFragment, built through its nested Builder.
 */
public interface BreakingNewsFragmentSubcomponent extends b_2<BreakingNewsFragment> {

    interface Builder extends b_2.b_3<BreakingNewsFragment> {
    }
}
