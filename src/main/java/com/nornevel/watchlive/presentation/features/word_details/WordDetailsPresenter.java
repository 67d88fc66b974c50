/*
 * Connects a term id to the view. loadTerm gets a LiveData of the term's details from the
 * repository and forwards each complete value to the view's showTerm. The repository field is
 * injected after construction, so loadTerm must not run before that.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.database.entity.TermWithDetails;
import com.nornevel.watchlive.database.repository.ContentRepository;

public class WordDetailsPresenter extends BasePresenter<WordDetailsListener> {
  ContentRepository repository;
  private LiveData<TermWithDetails> details;

  WordDetailsPresenter(Context context, WordDetailsListener view) {
    super(context, view);
  }

  /**
   * One observer per view: it replaces the one of the previous load and ends with the view.
   */
  void loadTerm(Integer termId, LifecycleOwner owner) {
    // Removes the observer this owner added for the previous load. Without this, each resume would
    // stack another observer, and showTerm would run once per earlier load.
    if (details != null) {
      details.removeObservers(owner);
    }
    // The repository is asked for a new LiveData on every call, even when the id is the same.
    details = repository.getTermDetails(termId);
    details.observe(owner, term -> {
          // Values whose term, term list or media list is null are skipped, as is any value that
          // arrives while view is null.
          if (view != null && term.getTerm() != null && term.getTermList() != null && term.getMediaList() != null) {
            view.showTerm(term);
          }
        });
  }


}
