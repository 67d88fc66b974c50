/*
 * Dagger factory that supplies the LearnDetailView by passing the provider's fragment through
 * LearnDetailViewModule.provideView.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnDetailViewFactory implements Factory<LearnDetailView> {
  private final Provider<LearnDetailFragment> fragmentProvider;

  public LearnDetailViewFactory(Provider<LearnDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LearnDetailView get() {
    return provideView(fragmentProvider.get());
  }

  public static LearnDetailView provideView(LearnDetailFragment instance) {
    // checkNotNull throws with this message when provideView returns null, which happens only if
    // the provider supplied a null fragment.
    return Preconditions.checkNotNull(LearnDetailViewModule.provideView(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
