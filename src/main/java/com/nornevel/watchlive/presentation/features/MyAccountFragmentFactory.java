package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.my_account.MyAccountFragment;

import d.a.b_2;

/**
 * Injector binding for MyAccountFragment.
 */
public interface MyAccountFragmentFactory extends b_2<MyAccountFragment> {
    interface MyAccountFragmentProvider extends b_2.b_3<MyAccountFragment> {
    }
}
