package com.nornevel.watchlive.presentation.features.language;

/**
 * Supplies the View dependency of the {@link LanguagePresenter}.
 */
public abstract class LanguageViewModule {
  /**
   * The fragment itself acts as the presenter's view.
   */
  static LanguageView provideView(LanguageFragment fragment) {
    return fragment;
  }
}
