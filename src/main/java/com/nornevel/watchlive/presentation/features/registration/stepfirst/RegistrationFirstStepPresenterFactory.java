/*
 * Static factory that builds a RegistrationFirstStepPresenter from its view and collaborators, so
 * code outside this package can get one despite the package-private constructor.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import android.content.Context;

import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.json.ApiRepository;

public final class RegistrationFirstStepPresenterFactory {
  public static RegistrationFirstStepPresenter create(final Context context,
      final RegistrationFirstStepView view, final ApiRepository apiRepository,
      final AppPreferences languageStorage,
      final ListPickerLauncher pickerLauncher, final LoadingIndicator loading,
      final FragmentNavigator navigator) {
    // Arguments are forwarded positionally in the constructor's order, so a signature change on
    // either side must keep the repository, preferences, picker, loading and navigator positions
    // aligned.
    return new RegistrationFirstStepPresenter(context, view, apiRepository,  languageStorage,
        pickerLauncher, loading, navigator);
  }
}
