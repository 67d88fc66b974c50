package com.nornevel.watchlive.presentation.features.word_details;

import dagger.internal.Preconditions;

public final class WordDetailsViewFactory {
  public static WordDetailsListener provideView(WordDetailsFragment fragment) {
    WordDetailsListener provided = WordDetailsViewModule.provideView(fragment);
    // A null view is rejected, so the presenter is never built without one.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
