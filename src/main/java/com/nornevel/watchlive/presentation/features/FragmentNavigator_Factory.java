/*
 * Supplies FragmentNavigator instances through Dagger's Factory interface. create stores three
 * providers; get pulls a MainActivity, DialogManager and AppPreferences from them and passes them
 * to proxyProvideFragmentNavigator. That method builds the navigator through
 * FragmentNavigatorModule and rejects a null result.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentNavigator_Factory implements Factory<FragmentNavigator> {
    private final Provider<MainActivity> activityProvider;
    private final Provider<DialogManager> errorDisplayerProvider;
    private final Provider<AppPreferences> sessionProvider;

    public FragmentNavigator_Factory(
            Provider<MainActivity> activityProvider, Provider<DialogManager> errorDisplayerProvider, Provider<AppPreferences> sessionProvider) {
        this.activityProvider = activityProvider;
        this.errorDisplayerProvider = errorDisplayerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FragmentNavigator get() {
        // Each call asks every provider again, and nothing is cached here, so whether repeated
        // calls share instances depends on the providers.
        return proxyProvideFragmentNavigator(
                activityProvider.get(), errorDisplayerProvider.get(), sessionProvider.get());
    }

    public static FragmentNavigator_Factory create(
            Provider<MainActivity> activityProvider,
            Provider<DialogManager> errorDisplayerProvider,
            Provider<AppPreferences> sessionProvider) {
        return new FragmentNavigator_Factory(activityProvider, errorDisplayerProvider, sessionProvider);
    }

    public static FragmentNavigator proxyProvideFragmentNavigator(
            MainActivity activity, DialogManager errorDisplayer, AppPreferences session) {
        FragmentNavigator navigator = FragmentNavigatorModule.provideFragmentNavigator(activity, errorDisplayer, session);
        // Throws NullPointerException with this message if the module method returned null, so get
        // never hands back null.
        dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
