package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.splash.SplashFragment;

import d.a.b_2;

/**
 * Injector contract for SplashFragment, built through its nested Builder.
 */
public interface SplashFragmentSubcomponent extends b_2<SplashFragment> {

    interface Builder extends b_2.b_3<SplashFragment> {
    }
}
