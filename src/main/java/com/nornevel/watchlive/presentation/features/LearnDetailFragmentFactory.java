package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_detail.LearnDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for LearnDetailFragment.
 */
public interface LearnDetailFragmentFactory extends AndroidInjector<LearnDetailFragment> {
    interface LearnDetailFragmentProvider extends AndroidInjector.Factory<LearnDetailFragment> {
    }
}
