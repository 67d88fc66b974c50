/*
 * Builds MenuAdapter instances for Dagger from four providers. get resolves each provider on every
 * call and passes the results to newInstance, so each call yields a new adapter built from
 * whatever the providers return at that moment.
 */
package com.nornevel.watchlive.presentation.features.menu;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuAdapterFactory implements Factory<MenuAdapter> {
    @Override
    public MenuAdapter get() {
        return newInstance(preferences.get(), navigator.get(), submenuAdapter.get(), context.get());
    }

    /**
     * Arguments are passed in constructor order. The preferences argument is passed along even
     * though the adapter does not store it.
     */
    public static MenuAdapter newInstance(AppPreferences preferences, FragmentNavigator navigator, SubmenuAdapter submenuAdapter, Context context) {
        return new MenuAdapter(preferences, navigator, submenuAdapter, context);
    }

    /**
     * Stores the four providers unresolved; nothing is fetched from them until get runs.
     */
    private MenuAdapterFactory(Provider<AppPreferences> preferences, Provider<FragmentNavigator> navigator, Provider<SubmenuAdapter> submenuAdapter, Provider<Context> context) {
        this.preferences = preferences;
        this.navigator = navigator;
        this.submenuAdapter = submenuAdapter;
        this.context = context;
    }

    /**
     * These fields are read on each get call, and no resolved value is kept.
     */
    private final Provider<AppPreferences> preferences;
    private final Provider<FragmentNavigator> navigator;
    private final Provider<SubmenuAdapter> submenuAdapter;
    private final Provider<Context> context;
}
