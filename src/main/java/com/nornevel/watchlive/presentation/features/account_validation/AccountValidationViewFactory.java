/*
 * Supplies the AccountValidationView by passing the provider's fragment to the module, which
 * returns that same fragment. A null result throws a NullPointerException carrying the given
 * message, because the provide method is not marked nullable.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountValidationViewFactory implements Factory<AccountValidationView> {
  private final Provider<AccountValidationFragment> fragmentProvider;

  public AccountValidationViewFactory(Provider<AccountValidationFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AccountValidationView get() {
    return provideView(fragmentProvider.get());
  }

  public static AccountValidationView provideView(AccountValidationFragment fragment) {
    return Preconditions.checkNotNull(AccountValidationModule.asView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
