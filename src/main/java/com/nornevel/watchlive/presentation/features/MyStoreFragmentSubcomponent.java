package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.my_store.MyStoreFragment;

import d.a.b_2;

/**
 * Injector contract for MyStoreFragment, built through its nested Builder.
 */
public interface MyStoreFragmentSubcomponent extends b_2<MyStoreFragment> {

    interface Builder extends b_2.b_3<MyStoreFragment> {
    }
}
