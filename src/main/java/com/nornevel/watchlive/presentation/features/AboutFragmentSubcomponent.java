/*
 * Declares a Dagger Android injector for AboutFragment, with a nested Builder serving as its
 * factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.about.AboutFragment;

import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {

    interface Builder extends AndroidInjector.Factory<AboutFragment> {
    }
}
