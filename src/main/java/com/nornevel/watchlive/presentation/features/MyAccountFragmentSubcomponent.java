/*
 * Declares the dagger-android injector for MyAccountFragment, together with the nested factory
 * type that creates the injector.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.my_account.MyAccountFragment;

import dagger.android.AndroidInjector;

public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    interface Builder extends AndroidInjector.Factory<MyAccountFragment> {
    }
}
