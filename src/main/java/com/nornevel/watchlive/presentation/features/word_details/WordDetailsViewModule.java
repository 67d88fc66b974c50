/*
 * The fragment is the view: provideView returns it unchanged as a WordDetailsListener.
 */
package com.nornevel.watchlive.presentation.features.word_details;

public abstract class WordDetailsViewModule {
  static WordDetailsListener provideView(WordDetailsFragment fragment) {
    return fragment;
  }
}
