/*
 * Declares a Dagger Android injector for PlayDetailFragment instances, with a nested Builder as
 * its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.play_detail.PlayDetailFragment;

import dagger.android.AndroidInjector;

public interface PlayDetailFragmentSubcomponent extends AndroidInjector<PlayDetailFragment> {

    interface Builder extends AndroidInjector.Factory<PlayDetailFragment> {
    }
}
