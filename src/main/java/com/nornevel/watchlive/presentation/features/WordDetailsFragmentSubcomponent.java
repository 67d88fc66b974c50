/*
 * Declares a Dagger Android injector for WordDetailsFragment instances, with a nested Builder as
 * its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.word_details.WordDetailsFragment;

import dagger.android.AndroidInjector;

public interface WordDetailsFragmentSubcomponent extends AndroidInjector<WordDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<WordDetailsFragment> {
    }
}
