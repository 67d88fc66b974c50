/*
 * Lets the presenter push a loaded term to the screen and lets the details view open another term
 * by id.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import com.nornevel.watchlive.presentation.base.BaseView;
import com.nornevel.watchlive.database.entity.TermWithDetails;

public interface WordDetailsListener extends BaseView {
  void showTerm(TermWithDetails term);

  void openTerm(int termId);
}
