/*
 * Declares the dagger-android injector for MenuFragment, plus the nested factory type that creates
 * it.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.menu.MenuFragment;

import dagger.android.AndroidInjector;

public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    interface Builder extends AndroidInjector.Factory<MenuFragment> {
    }
}
