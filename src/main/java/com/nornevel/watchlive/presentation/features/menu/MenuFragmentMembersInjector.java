package com.nornevel.watchlive.presentation.features.menu;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

public final class MenuFragmentMembersInjector {
    public static void injectPresenter(MenuFragment instance, FragmentNavigator presenter) {
        instance.presenter = presenter;
    }

    public static void injectDialogs(MenuFragment instance, DialogManager dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectAccountPresenter(MenuFragment instance, MenuPresenter accountPresenter) {
        instance.accountPresenter = accountPresenter;
    }

    public static void injectAdapter(MenuFragment instance, MenuAdapter adapter) {
        instance.adapter = adapter;
    }
}
