/*
 * Binds MenuView to the MenuFragment instance, so anything that needs a MenuView receives the
 * fragment itself.
 */
package com.nornevel.watchlive.presentation.features.menu;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MenuFragmentModule {
    @Provides static MenuView provideView(MenuFragment fragment) {
        return fragment;
    }
}
