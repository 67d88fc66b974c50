package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.menu.MenuFragment;

import d.a.b_2;

/**
 * Injector binding for MenuFragment.
 */
public interface MenuFragmentFactory extends b_2<MenuFragment> {
    interface MenuFragmentProvider extends b_2.b_3<MenuFragment> {
    }
}
