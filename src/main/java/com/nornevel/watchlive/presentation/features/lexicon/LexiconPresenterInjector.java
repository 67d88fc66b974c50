/*
 * Sets the presenter's repository after construction. observeAlphabet and searchTerms dereference
 * it, so it must be set before the fragment calls either.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import com.nornevel.watchlive.database.repository.ContentRepository;

public final class LexiconPresenterInjector {
  public static void injectRepository(final LexiconPresenter instance,
      final ContentRepository repository) {
    instance.repository = repository;
  }
}
