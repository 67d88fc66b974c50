/*
 * Declares a Dagger Android injector for MyStoreFragment instances, with a nested Builder as its
 * factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.my_store.MyStoreFragment;

import dagger.android.AndroidInjector;

public interface MyStoreFragmentSubcomponent extends AndroidInjector<MyStoreFragment> {

    interface Builder extends AndroidInjector.Factory<MyStoreFragment> {
    }
}
