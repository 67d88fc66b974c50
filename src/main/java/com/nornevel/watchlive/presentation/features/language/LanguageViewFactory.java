/*
 * Dagger factory that supplies the LanguageView by passing the provider's fragment through
 * LanguageViewModule.provideView.
 */
package com.nornevel.watchlive.presentation.features.language;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageViewFactory implements Factory<LanguageView> {
  private final Provider<LanguageFragment> fragmentProvider;

  public LanguageViewFactory(Provider<LanguageFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguageView get() {
    return provideView(fragmentProvider.get());
  }

  public static LanguageView provideView(LanguageFragment instance) {
    // checkNotNull throws with this message if the module returns null, which happens only when
    // the provider supplied a null fragment.
    return Preconditions.checkNotNull(LanguageViewModule.provideView(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
