/*
 * Builds an AccountValidationAdapter from six providers for dependency injection. get pulls one
 * value from each provider and hands them to create, so every get call yields a separate adapter
 * with its own empty list. create can also be called directly with ready values.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountValidationAdapterFactory implements Factory<AccountValidationAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiRepository> apiProvider;

  private final Provider<AppPreferences> sessionProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<LoadingIndicator> progressProvider;

  private final Provider<FragmentNavigator> routerProvider;

  /**
   * The constructor takes session before api, while the fields declare api first. Only the names
   * link each provider to its field, so the parameter order matters only to callers.
   */
  public AccountValidationAdapterFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> sessionProvider, Provider<ApiRepository> apiProvider,
      Provider<DialogManager> dialogManagerProvider, Provider<LoadingIndicator> progressProvider,
      Provider<FragmentNavigator> routerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.progressProvider = progressProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AccountValidationAdapter get() {
    // Arguments follow the adapter constructor's order: context, session, api, dialogs, loading
    // indicator, navigator.
    return create(contextProvider.get(), sessionProvider.get(), apiProvider.get(), dialogManagerProvider.get(), progressProvider.get(), routerProvider.get());
  }

  public static AccountValidationAdapter create(Context context, AppPreferences session,
      ApiRepository api, DialogManager dialogManager, LoadingIndicator progress,
      FragmentNavigator router) {
    return new AccountValidationAdapter(context, session, api, dialogManager, progress, router);
  }
}
