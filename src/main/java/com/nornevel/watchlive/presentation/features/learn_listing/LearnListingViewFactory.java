/*
 * Supplies the LearnListingView dependency by asking the module for it, using the fragment taken
 * from the given provider. Because the module returns the fragment itself, the listing presenter
 * talks to that same fragment.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnListingViewFactory implements Factory<LearnListingView> {
  private final Provider<LearnListingFragment> fragmentProvider;

  private LearnListingViewFactory(Provider<LearnListingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call queries the fragment provider once.
   */
  @Override
  public LearnListingView get() {
    return proxyProvideView(fragmentProvider.get());
  }

  public static Factory<LearnListingView> create(Provider<LearnListingFragment> fragmentProvider) {
    return new LearnListingViewFactory(fragmentProvider);
  }

  /** Proxies {@link LearnListingViewModule#provideView(com.nornevel.watchlive.presentation.features.learn_listing.LearnListingFragment)}. */
  public static LearnListingView proxyProvideView(LearnListingFragment instance) {
    // A null result from provideView makes this throw with the quoted message instead of returning
    // null.
    return Preconditions.checkNotNull(
        LearnListingViewModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
