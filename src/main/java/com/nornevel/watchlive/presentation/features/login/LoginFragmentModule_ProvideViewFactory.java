/*
 * Exposes LoginFragmentModule.provideView as a Factory of LoginView. The static provideView passes
 * the fragment through and, via Preconditions.checkNotNull, throws with the given message if the
 * module returns null.
 */
package com.nornevel.watchlive.presentation.features.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideViewFactory implements Factory<LoginView> {

    @Override
    public LoginView get() {
        return provideView(null);
    }

    public static LoginView provideView(LoginFragment loginFragment) {
        return Preconditions.checkNotNull(LoginFragmentModule.provideView(loginFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
