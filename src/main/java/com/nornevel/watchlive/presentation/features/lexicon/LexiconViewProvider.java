/*
 * Hands out the lexicon fragment as its LexiconView through the module method, with a null check.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LexiconViewProvider implements Factory<LexiconView> {
  @Override
  public LexiconView get() {
    return provideView(fragment);
  }

  private final LexiconFragment fragment;

  public LexiconViewProvider(final LexiconFragment fragment) {
    this.fragment = fragment;
  }

  public static LexiconView provideView(final LexiconFragment fragment) {
    // The module returns the fragment unchanged, so this throws only when the fragment given was
    // null.
    return Preconditions.checkNotNull(LexiconFragmentModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
