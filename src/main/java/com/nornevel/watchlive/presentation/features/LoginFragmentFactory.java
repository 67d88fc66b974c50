package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.login.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for LoginFragment.
 */
public interface LoginFragmentFactory extends AndroidInjector<LoginFragment> {
    interface LoginFragmentProvider extends AndroidInjector.Factory<LoginFragment> {
    }
}
