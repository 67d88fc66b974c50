/*
 * Declares the dagger-android injector for LexiconFragment, plus the nested factory type that
 * creates it.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.lexicon.LexiconFragment;

import dagger.android.AndroidInjector;

public interface LexiconFragmentSubcomponent extends AndroidInjector<LexiconFragment> {
    interface Builder extends AndroidInjector.Factory<LexiconFragment> {
    }
}
