/*
 * Supplies the detail fragment as its PlayDetailView through the module method. A null fragment is
 * rejected with a NullPointerException that carries the message shown, instead of being handed on.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayDetailViewFactory implements Factory<PlayDetailView> {
  private final Provider<PlayDetailFragment> fragmentProvider;

  public PlayDetailViewFactory(Provider<PlayDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlayDetailView get() {
    return provideView(fragmentProvider.get());
  }

  public static PlayDetailView provideView(PlayDetailFragment fragment) {
    // The module's result is not used; the same fragment object is checked and returned below.
    PlayDetailFragmentModule.provideView(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
