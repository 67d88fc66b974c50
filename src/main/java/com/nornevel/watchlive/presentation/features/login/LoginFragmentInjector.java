/*
 * Static setters that each assign one of the fragment's package-private fields (navigator,
 * presenter or session) directly, so they must run before the fragment resumes or handles taps.
 */
package com.nornevel.watchlive.presentation.features.login;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class LoginFragmentInjector {

    public static void setSession(LoginFragment in, AppPreferences v) {
        in.session = v;
    }

    public static void setNavigator(LoginFragment in, FragmentNavigator v) {
        in.navigator = v;
    }

    public static void setPresenter(LoginFragment in, LoginPresenter v) {
        in.presenter = v;
    }
}
