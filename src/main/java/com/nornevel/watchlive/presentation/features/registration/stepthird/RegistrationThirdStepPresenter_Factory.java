/*
 * Creates the presenter, passing all seven collaborators straight through in constructor order. It
 * sits in the same package because the presenter's constructor is package-private. No argument is
 * checked here, so a null collaborator reaches the presenter unchanged.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import android.content.Context;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class RegistrationThirdStepPresenter_Factory {
  public static RegistrationThirdStepPresenter providePresenter(Context context,
      RegistrationThirdStepView view, ApiRepository registrationApi, AppPreferences userSession,
      LoadingIndicator progress, DialogManager messenger, FragmentNavigator navigator) {
    return new RegistrationThirdStepPresenter(context, view, registrationApi, userSession, progress, messenger, navigator);
  }
}
