/*
 * Declares the dagger-android injector for LearnDetailFragment, together with the nested factory
 * type that creates the injector.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_detail.LearnDetailFragment;

import dagger.android.AndroidInjector;

public interface LearnDetailFragmentSubcomponent extends AndroidInjector<LearnDetailFragment> {
    interface Builder extends AndroidInjector.Factory<LearnDetailFragment> {
    }
}
