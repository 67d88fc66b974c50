package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.menu.MenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injector binding for MenuFragment.
 */
public interface MenuFragmentFactory extends AndroidInjector<MenuFragment> {
    interface MenuFragmentProvider extends AndroidInjector.Factory<MenuFragment> {
    }
}
