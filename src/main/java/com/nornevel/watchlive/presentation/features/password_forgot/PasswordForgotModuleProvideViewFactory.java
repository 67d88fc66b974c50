/*
 * Calls the module method, then returns the fragment after a null check that throws on a null
 * fragment rather than returning null.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import dagger.internal.Preconditions;

public final class PasswordForgotModuleProvideViewFactory {
  public static PasswordForgotView proxyProvideView(PasswordForgotFragment fragment) {
    PasswordForgotModule.provideView(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
