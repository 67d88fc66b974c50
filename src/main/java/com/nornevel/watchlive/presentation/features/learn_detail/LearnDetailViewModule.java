package com.nornevel.watchlive.presentation.features.learn_detail;

/**
 * Supplies the View dependency of the {@link LearnDetailPresenter}.
 */
public abstract class LearnDetailViewModule {
  /**
   * The fragment itself acts as the presenter's view.
   */
  static LearnDetailView provideView(LearnDetailFragment fragment) {
    return fragment;
  }
}
