/*
 * Assigns each of the fragment's four injected fields from outside the class. Each method writes
 * one field and nothing else, so the calls can come in any order. Being in the same package lets
 * them reach the package-private fields.
 */
package com.nornevel.watchlive.presentation.features.menu;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

public final class MenuFragmentMembersInjector {
    public static void injectNavigator(MenuFragment instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectDialogs(MenuFragment instance, DialogManager dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectPresenter(MenuFragment instance, MenuPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(MenuFragment instance, MenuAdapter adapter) {
        instance.adapter = adapter;
    }
}
