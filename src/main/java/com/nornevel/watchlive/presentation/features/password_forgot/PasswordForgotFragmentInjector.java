/*
 * Stores the presenter and navigator on the fragment from outside the class; the presenter must be
 * set before the reset button is tapped.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class PasswordForgotFragmentInjector {
  public static void setPresenter(PasswordForgotFragment instance,
      PasswordForgotPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setNavigator(PasswordForgotFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
