package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.lexicon.LexiconFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for LexiconFragment.
 */
public interface LexiconFragmentFactory extends AndroidInjector<LexiconFragment> {
    interface LexiconFragmentProvider extends AndroidInjector.Factory<LexiconFragment> {
    }
}
