/*
 * Callbacks the first-step presenter uses to display the chosen civility and language label.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface RegistrationFirstStepView extends BaseView {
  void showCivility(String civility);

  void showLanguage(String language);
}
