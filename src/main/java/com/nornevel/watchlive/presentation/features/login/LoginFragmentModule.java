/*
 * Supplies the fragment itself wherever a LoginView is needed, so the presenter's view is that
 * same fragment.
 */
package com.nornevel.watchlive.presentation.features.login;

public abstract class LoginFragmentModule {
    static LoginView provideView(LoginFragment fragment) {
        return fragment;
    }
}
