/*
 * Declares the dagger-android injector for LoginFragment, plus the nested factory type that
 * creates it.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.login.LoginFragment;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}
