/*
 * Supplies MenuView for Dagger by taking the fragment from its provider and passing it through
 * MenuFragmentModule.provideView. A null result throws with the given message instead of being
 * returned.
 */
package com.nornevel.watchlive.presentation.features.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuViewFactory implements Factory<MenuView> {
    @Override
    public MenuView get() {
        return proxyProvideView(fragmentProvider.get());
    }

    public static MenuView proxyProvideView(MenuFragment fragment) {
        return Preconditions.checkNotNull(MenuFragmentModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MenuViewFactory(Provider<MenuFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    private final Provider<MenuFragment> fragmentProvider;
}
