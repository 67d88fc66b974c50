package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_detail.LearnDetailFragment;

import d.a.b_2;

/**
 * Injector binding for LearnDetailFragment.
 */
public interface LearnDetailFragmentFactory extends b_2<LearnDetailFragment> {
    interface LearnDetailFragmentProvider extends b_2.b_3<LearnDetailFragment> {
    }
}
