/*
 * Writes the three dependencies of RegistrationSecondStepFragment (brand adapter, navigator and
 * presenter) directly into the fragment's fields. Each static setter is a plain assignment with no
 * check, so a null argument is stored as is, and the fields must be reachable from this package.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.registration.RegistrationBrandAdapter;

/** The injection logic for RegistrationSecondStepFragment. */
public final class RegistrationSecondStepFragmentInjector {
  public static void setBrandAdapter(RegistrationSecondStepFragment injectionTarget,
      RegistrationBrandAdapter brandAdapter) {
    injectionTarget.brandAdapter = brandAdapter;
  }

  public static void setNavigator(RegistrationSecondStepFragment injectionTarget,
      FragmentNavigator navigator) {
    injectionTarget.navigator = navigator;
  }

  public static void setPresenter(RegistrationSecondStepFragment injectionTarget,
      RegistrationSecondStepPresenter presenter) {
    injectionTarget.presenter = presenter;
  }
}
