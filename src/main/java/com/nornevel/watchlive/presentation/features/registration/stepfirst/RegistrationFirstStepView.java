package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import com.nornevel.watchlive.presentation.base.BaseView;

/**
 * Callbacks the first-step presenter uses to show picker selections.
 */
public interface RegistrationFirstStepView extends BaseView {
  void showSelectedCountry(String country);

  void showLanguage(String language);
}
