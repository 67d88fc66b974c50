/*
 * Builds an AccountValidationPresenter from six providers for dependency injection. get takes one
 * value from each provider, in constructor order, and passes them to create, so each call gives a
 * new presenter. The view provider supplies the fragment through the module's binding.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.loading.LoadingIndicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountValidationPresenterFactory implements Factory<AccountValidationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountValidationView> viewProvider;

  private final Provider<LoadingIndicator> progressProvider;

  private final Provider<ApiRepository> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  private final Provider<FragmentNavigator> routerProvider;

  public AccountValidationPresenterFactory(Provider<Context> contextProvider,
      Provider<AccountValidationView> viewProvider, Provider<LoadingIndicator> progressProvider,
      Provider<ApiRepository> apiProvider, Provider<AppPreferences> sessionProvider,
      Provider<FragmentNavigator> routerProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.progressProvider = progressProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AccountValidationPresenter get() {
    // The providers are read on each get call, not once at construction.
    return create(contextProvider.get(), viewProvider.get(), progressProvider.get(), apiProvider.get(), sessionProvider.get(), routerProvider.get());
  }

  /**
   * Can be called directly with ready values. It only forwards them to the package-private
   * constructor, which is why it lives in this package.
   */
  public static AccountValidationPresenter create(Context context, AccountValidationView view,
      LoadingIndicator progress, ApiRepository api, AppPreferences session,
      FragmentNavigator router) {
    return new AccountValidationPresenter(context, view, progress, api, session, router);
  }
}
