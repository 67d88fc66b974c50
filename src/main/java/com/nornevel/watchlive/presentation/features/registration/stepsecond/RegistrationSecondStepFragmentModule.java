package com.nornevel.watchlive.presentation.features.registration.stepsecond;

/**
 * Maps the fragment to RegistrationSecondStepView so the presenter can be given the fragment as
 * its view.
 */
public abstract class RegistrationSecondStepFragmentModule {
  // The fragment itself serves as the step's view.
  static RegistrationSecondStepView provideView(RegistrationSecondStepFragment fragment) {
    return fragment;
  }
}
