/*
 * Supplies the listing fragment as its PlayListingView through the module method. A null fragment
 * is rejected with a NullPointerException that carries the message shown.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayListingViewFactory implements Factory<PlayListingView> {
  private final Provider<PlayListingFragment> fragmentProvider;

  public PlayListingViewFactory(Provider<PlayListingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlayListingView get() {
    return provideView(fragmentProvider.get());
  }

  public static PlayListingView provideView(PlayListingFragment fragment) {
    // The module's result is not used; the same fragment object is checked and returned below.
    PlayListingFragmentModule.provideView(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
