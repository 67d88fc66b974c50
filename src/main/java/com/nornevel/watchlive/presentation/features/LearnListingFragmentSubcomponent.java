/*
 * Declares the dagger-android injector for LearnListingFragment, together with the nested factory
 * interface that creates an injector for it.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_listing.LearnListingFragment;

import dagger.android.AndroidInjector;

public interface LearnListingFragmentSubcomponent extends AndroidInjector<LearnListingFragment> {
    interface Builder extends AndroidInjector.Factory<LearnListingFragment> {
    }
}
