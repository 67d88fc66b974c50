/*
 * Dagger factory that builds a LanguagePresenter from seven providers, one for each constructor
 * argument. get pulls a value from each provider in constructor order and passes them to
 * newInstance, which returns a new presenter on every call. Whether the dependencies themselves
 * are shared depends on how each provider is bound.
 */
package com.nornevel.watchlive.presentation.features.language;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  /**
   * The providers are stored, not resolved, so nothing is requested until get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LanguageView> viewProvider;

  private final Provider<AppPreferences> cacheProvider;

  private final Provider<FragmentNavigator> navigatorProvider;

  private final Provider<ApiRepository> apiClientProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<LoadingIndicator> progressViewProvider;

  public LanguagePresenter_Factory(Provider<Context> contextProvider,
      Provider<LanguageView> viewProvider, Provider<AppPreferences> cacheProvider,
      Provider<FragmentNavigator> navigatorProvider, Provider<ApiRepository> apiClientProvider,
      Provider<DialogManager> dialogManagerProvider, Provider<LoadingIndicator> progressViewProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.cacheProvider = cacheProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiClientProvider = apiClientProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.progressViewProvider = progressViewProvider;
  }

  @Override
  public LanguagePresenter get() {
    // Each get call asks every provider again, so an unscoped binding can hand each presenter its
    // own dependency instance.
    return newInstance(contextProvider.get(), viewProvider.get(), cacheProvider.get(), navigatorProvider.get(), apiClientProvider.get(), dialogManagerProvider.get(), progressViewProvider.get());
  }

  /**
   * Static entry point that lets generated component code build the presenter from values it has
   * already resolved, without going through the providers.
   */
  public static LanguagePresenter newInstance(Context context, LanguageView view,
      AppPreferences cache, FragmentNavigator navigator, ApiRepository apiClient,
      DialogManager dialogManager, LoadingIndicator progressView) {
    return new LanguagePresenter(context, view, cache, navigator, apiClient, dialogManager, progressView);
  }
}
