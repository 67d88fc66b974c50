package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_listing.LearnListingFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for LearnListingFragment.
 */
public interface LearnListingFragmentFactory extends AndroidInjector<LearnListingFragment> {
    interface LearnListingFragmentProvider extends AndroidInjector.Factory<LearnListingFragment> {
    }
}
