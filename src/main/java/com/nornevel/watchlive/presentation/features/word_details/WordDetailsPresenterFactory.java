/*
 * Builds a WordDetailsPresenter for a context and a view; its repository is set afterwards through
 * WordDetailsPresenterInjector.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import android.content.Context;

public final class WordDetailsPresenterFactory {
  public static WordDetailsPresenter createPresenter(Context context, WordDetailsListener view) {
    return new WordDetailsPresenter(context, view);
  }
}
