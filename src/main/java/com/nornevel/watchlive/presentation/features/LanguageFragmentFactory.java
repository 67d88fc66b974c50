package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.language.LanguageFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for LanguageFragment.
 */
public interface LanguageFragmentFactory extends AndroidInjector<LanguageFragment> {
    interface LanguageFragmentProvider extends AndroidInjector.Factory<LanguageFragment> {
    }
}
