/*
 * Dagger factory that supplies the fragment as its RegistrationFirstStepView. get() asks the
 * provider for the fragment on every call and passes it through the module, which returns that
 * same fragment. A null result throws NullPointerException with the message shown.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationFirstStepFragment_ProvideViewFactory implements Factory<RegistrationFirstStepView> {
  private final Provider<RegistrationFirstStepFragment> fragmentProvider;

  public RegistrationFirstStepFragment_ProvideViewFactory(
      Provider<RegistrationFirstStepFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RegistrationFirstStepView get() {
    return provideView(fragmentProvider.get());
  }

  public static RegistrationFirstStepView provideView(RegistrationFirstStepFragment fragment) {
    return Preconditions.checkNotNull(RegistrationFirstStepFragmentModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
