package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.learn_module.LearnModuleFragment;

import d.a.b_2;

/**
 * Injector binding for LearnModuleFragment.
 */
public interface LearnModuleFragmentFactory extends b_2<LearnModuleFragment> {
    interface LearnModuleFragmentProvider extends b_2.b_3<LearnModuleFragment> {
    }
}
