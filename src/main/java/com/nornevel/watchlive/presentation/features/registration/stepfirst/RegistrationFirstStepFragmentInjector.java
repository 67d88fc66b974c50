/*
 * Sets the fragment's package-private presenter, messenger and navigator fields from outside
 * injection code. All three must be set before the view is used, because the click handlers and
 * onNextClick call them without null checks.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

/** The injection logic for RegistrationFirstStepFragment. */
public final class RegistrationFirstStepFragmentInjector {
  public static void setPresenter(RegistrationFirstStepFragment injectionTarget,
      RegistrationFirstStepPresenter presenter) {
    injectionTarget.presenter = presenter;
  }

  public static void setMessenger(RegistrationFirstStepFragment injectionTarget,
      DialogManager messenger) {
    injectionTarget.messenger = messenger;
  }

  public static void setNavigator(RegistrationFirstStepFragment injectionTarget,
      FragmentNavigator navigator) {
    injectionTarget.navigator = navigator;
  }
}
