package com.nornevel.watchlive.presentation.features.menu;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that resolves each provider on every get(), so each call builds a new
 * MenuAdapter.
 */
public final class MenuAdapterFactory implements Factory<MenuAdapter> {
    @Override
    public MenuAdapter get() {
        return newInstance(user.get(), navigator.get(), submenuAdapter.get(), context.get());
    }

    /**
     * Arguments are passed in constructor order. The user argument is passed along even though the
     * adapter does not store it.
     */
    public static MenuAdapter newInstance(AppPreferences user, FragmentNavigator navigator, SubmenuAdapter submenuAdapter, Context context) {
        return new MenuAdapter(user, navigator, submenuAdapter, context);
    }

    private MenuAdapterFactory(Provider<AppPreferences> user, Provider<FragmentNavigator> navigator, Provider<SubmenuAdapter> submenuAdapter, Provider<Context> context) {
        this.user = user;
        this.navigator = navigator;
        this.submenuAdapter = submenuAdapter;
        this.context = context;
    }

    private final Provider<AppPreferences> user;
    private final Provider<FragmentNavigator> navigator;
    private final Provider<SubmenuAdapter> submenuAdapter;
    private final Provider<Context> context;
}
