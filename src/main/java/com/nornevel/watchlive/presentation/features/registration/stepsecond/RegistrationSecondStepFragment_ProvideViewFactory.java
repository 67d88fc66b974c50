/*
 * A Dagger factory that yields the step's view. It takes the fragment from its provider and passes
 * it through the module's provideView, which returns the fragment itself as the view.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationSecondStepFragment_ProvideViewFactory implements Factory<RegistrationSecondStepView> {
  private final Provider<RegistrationSecondStepFragment> fragmentProvider;

  public RegistrationSecondStepFragment_ProvideViewFactory(
      Provider<RegistrationSecondStepFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RegistrationSecondStepView get() {
    return provideView(fragmentProvider.get());
  }

  public static RegistrationSecondStepView provideView(RegistrationSecondStepFragment fragment) {
    // checkNotNull throws NullPointerException with this message if the result is null. Because
    // the module returns its argument unchanged, that happens only when the fragment passed in is
    // null.
    return Preconditions.checkNotNull(RegistrationSecondStepFragmentModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
