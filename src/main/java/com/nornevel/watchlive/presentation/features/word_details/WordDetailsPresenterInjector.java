/*
 * Sets the presenter's repository field, which loadTerm reads without a null check.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import com.nornevel.watchlive.database.repository.ContentRepository;

public final class WordDetailsPresenterInjector {
  public static void setRepository(WordDetailsPresenter instance, ContentRepository repository) {
    instance.repository = repository;
  }
}
