/*
 * Writes the fragment's dependencies straight into its package-private fields, which is why it
 * lives in the same package. Each setter sets one field and can be called in any order, but
 * session must be set before onViewCreated reads it.
 */
package com.nornevel.watchlive.presentation.features.about;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class AboutFragmentInjector {
    public static void setSession(AboutFragment instance, AppPreferences session) {
        instance.session = session;
    }

    public static void setLoader(AboutFragment instance, LoadingIndicator loader) {
        instance.loader = loader;
    }

    public static void setNavigator(AboutFragment instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setPresenter(AboutFragment instance, AboutPresenter presenter) {
        instance.presenter = presenter;
    }
}
