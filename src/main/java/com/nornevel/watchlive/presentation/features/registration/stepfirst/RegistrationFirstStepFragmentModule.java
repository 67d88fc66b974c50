package com.nornevel.watchlive.presentation.features.registration.stepfirst;

/**
 * Maps the fragment to RegistrationFirstStepView so the presenter can be given the fragment as its
 * view.
 */
public abstract class RegistrationFirstStepFragmentModule {
  /**
   * The fragment itself is returned as the view; no wrapper is created.
   */
  static RegistrationFirstStepView provideView(RegistrationFirstStepFragment fragment) {
    return fragment;
  }
}
