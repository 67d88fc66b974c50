package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.lexicon.LexiconFragment;

import d.a.b_2;

/**
 * Injector binding for LexiconFragment.
 */
public interface LexiconFragmentFactory extends b_2<LexiconFragment> {
    interface LexiconFragmentProvider extends b_2.b_3<LexiconFragment> {
    }
}
