/*
 * Declares the dagger-android injector for LearnModuleFragment, together with the nested factory
 * type that creates the injector.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_module.LearnModuleFragment;

import dagger.android.AndroidInjector;

public interface LearnModuleFragmentSubcomponent extends AndroidInjector<LearnModuleFragment> {
    interface Builder extends AndroidInjector.Factory<LearnModuleFragment> {
    }
}
