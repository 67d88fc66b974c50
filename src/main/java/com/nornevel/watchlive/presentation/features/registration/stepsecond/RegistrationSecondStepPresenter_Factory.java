/*
 * A Dagger factory for the presenter. It holds one provider per constructor argument, and on each
 * get it pulls a value from every provider in constructor order and passes them to newInstance.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationSecondStepPresenter_Factory implements Factory<RegistrationSecondStepPresenter> {
  /**
   * One provider per constructor parameter, in the same order the constructor takes them.
   */
  private final Provider<Context> contextProvider;
  private final Provider<RegistrationSecondStepView> viewProvider;
  private final Provider<ApiRepository> apiServiceProvider;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<ListPickerLauncher> pickerProvider;
  private final Provider<LoadingIndicator> loadingIndicatorProvider;
  private final Provider<DialogManager> messageDisplayerProvider;
  private final Provider<FragmentNavigator> navigatorProvider;

  /**
   * The providers are only stored here. None is queried until get runs, so their bindings can
   * resolve later.
   */
  public RegistrationSecondStepPresenter_Factory(Provider<Context> contextProvider,
      Provider<RegistrationSecondStepView> viewProvider, Provider<ApiRepository> apiServiceProvider,
      Provider<AppPreferences> sessionProvider, Provider<ListPickerLauncher> pickerProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<DialogManager> messageDisplayerProvider,
      Provider<FragmentNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionProvider = sessionProvider;
    this.pickerProvider = pickerProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Queries every provider again and builds a new presenter each time, so calls to get never share
   * a presenter unless the caller keeps one.
   */
  @Override
  public RegistrationSecondStepPresenter get() {
    return newInstance(contextProvider.get(), viewProvider.get(), apiServiceProvider.get(), sessionProvider.get(), pickerProvider.get(), loadingIndicatorProvider.get(), messageDisplayerProvider.get(), navigatorProvider.get());
  }

  /**
   * Static so a presenter can be built directly from values already at hand. It is a plain
   * constructor call with no null checks, unlike the view factory's provideView.
   */
  public static RegistrationSecondStepPresenter newInstance(Context context,
      RegistrationSecondStepView view, ApiRepository apiService, AppPreferences session,
      ListPickerLauncher picker, LoadingIndicator loadingIndicator, DialogManager messageDisplayer,
      FragmentNavigator navigator) {
    return new RegistrationSecondStepPresenter(context, view, apiService, session, picker, loadingIndicator, messageDisplayer, navigator);
  }
}
