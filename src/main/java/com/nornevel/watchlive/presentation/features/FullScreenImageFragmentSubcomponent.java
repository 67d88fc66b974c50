/*
 * Declares a Dagger Android injector for FullScreenImageFragment instances, whose nested Builder
 * acts as the injector factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.word_details.FullScreenImageFragment;

import dagger.android.AndroidInjector;

public interface FullScreenImageFragmentSubcomponent extends AndroidInjector<FullScreenImageFragment> {

    interface Builder extends AndroidInjector.Factory<FullScreenImageFragment> {
    }
}
