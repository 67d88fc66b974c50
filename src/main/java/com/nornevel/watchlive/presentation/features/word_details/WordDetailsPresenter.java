package com.nornevel.watchlive.presentation.features.word_details;

import android.content.Context;

import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.database.repository.ContentRepository;

public class WordDetailsPresenter extends BasePresenter<WordDetailsListener> {
  ContentRepository repository;

  WordDetailsPresenter(Context appContext, WordDetailsListener view) {
    super(appContext, view);
  }

  void loadTerm(Integer termId) {
    // observeForever is not tied to a lifecycle, so the view null check below guards results that
    // arrive later.
    repository.getCategoryDetails(termId)
        .observeForever(term -> {
          // Partial results are ignored: the term, the term list and the media list must all be
          // present.
          if (view != null && term.getTerm() != null && term.getTermList() != null && term.getMediaList() != null) {
            view.showImages(term);
          }
        });
  }


}
