package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.login.LoginFragment;

import d.a.b_2;

/**
 * Injector binding for LoginFragment.
 */
public interface LoginFragmentFactory extends b_2<LoginFragment> {
    interface LoginFragmentProvider extends b_2.b_3<LoginFragment> {
    }
}
