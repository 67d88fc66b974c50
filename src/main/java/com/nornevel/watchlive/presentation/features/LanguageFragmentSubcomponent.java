/*
 * Declares the dagger-android injector for LanguageFragment, together with the nested factory type
 * that creates the injector.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.language.LanguageFragment;

import dagger.android.AndroidInjector;

public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    interface Builder extends AndroidInjector.Factory<LanguageFragment> {
    }
}
