/*
 * Factory that builds a lexicon presenter from a fixed context and a view taken from another
 * factory.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new presenter per get(); the caller must still inject the repository.
 */
public final class LexiconPresenterProvider implements Factory<LexiconPresenter> {
  @Override
  public LexiconPresenter get() {
    // Asks the view factory again on each call and returns a new presenter every time.
    return providePresenter(this.context, this.viewProvider.get());
  }

  private final Context context;

  private final Factory<LexiconView> viewProvider;

  public LexiconPresenterProvider(final Context context,
      final Factory<LexiconView> viewProvider) {
    this.context = context;
    this.viewProvider = viewProvider;
  }

  /**
   * Can be used without a provider instance when the context and view are at hand; get() delegates
   * here.
   */
  public static LexiconPresenter providePresenter(final Context context,
      final LexiconView view) {
    return new LexiconPresenter(context, view);
  }
}
