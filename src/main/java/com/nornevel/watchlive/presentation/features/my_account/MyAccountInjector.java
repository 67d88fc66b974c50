/*
 * Static setters that fill the fragment's package-private presenter, navigator and dialog-manager
 * fields; they must run before onViewCreated, which calls presenter.loadUser.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

public final class MyAccountInjector {
  public static void injectPresenter(MyAccountFragment instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(MyAccountFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the dialog manager that showNoInternetAlert uses for its alert.
   */
  public static void injectMessageDisplayer(MyAccountFragment instance,
      DialogManager messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
