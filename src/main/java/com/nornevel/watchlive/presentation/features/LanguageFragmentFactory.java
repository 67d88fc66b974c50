package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.language.LanguageFragment;

import d.a.b_2;

/**
 * Injector binding for LanguageFragment.
 */
public interface LanguageFragmentFactory extends b_2<LanguageFragment> {
    interface LanguageFragmentProvider extends b_2.b_3<LanguageFragment> {
    }
}
