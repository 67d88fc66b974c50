package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

import d.b.c_2;

import f.a.a;

/**
 * Builds a FragmentNavigator from three providers, asking each one again on every get.
 */
public final class MainPresenter_Factory implements c_2<FragmentNavigator> {
    private final a<MainActivity> activityProvider;
    private final a<DialogManager> errorDisplayerProvider;
    private final a<AppPreferences> sessionProvider;

    public MainPresenter_Factory(
            a<MainActivity> activityProvider, a<DialogManager> errorDisplayerProvider, a<AppPreferences> sessionProvider) {
        this.activityProvider = activityProvider;
        this.errorDisplayerProvider = errorDisplayerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FragmentNavigator get() {
        // Each get asks all three providers again and returns a new navigator.
        return proxyProvideMainPresenter(
                activityProvider.get(), errorDisplayerProvider.get(), sessionProvider.get());
    }

    public static MainPresenter_Factory create(
            a<MainActivity> activityProvider,
            a<DialogManager> errorDisplayerProvider,
            a<AppPreferences> sessionProvider) {
        return new MainPresenter_Factory(activityProvider, errorDisplayerProvider, sessionProvider);
    }

    public static FragmentNavigator proxyProvideMainPresenter(
            MainActivity activity, DialogManager errorDisplayer, AppPreferences session) {
        FragmentNavigator navigator = MainPresenterModule.provideMainPresenter(activity, errorDisplayer, session);
        // A null result from the module fails here, not later at first use.
        d.b.f_2.c(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
