/*
 * Supplies the fragment as its own WordDetailsListener via WordDetailsViewModule and throws if
 * that result is null.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import dagger.internal.Preconditions;

public final class WordDetailsViewFactory {
  public static WordDetailsListener provideView(WordDetailsFragment fragment) {
    return Preconditions.checkNotNull(WordDetailsViewModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
