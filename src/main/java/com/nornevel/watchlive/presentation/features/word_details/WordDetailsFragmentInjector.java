/*
 * Writes the fragment's navigator and presenter fields from outside the class. Both must be set
 * before the fragment resumes, since onResume and the click handlers use them without null checks.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class WordDetailsFragmentInjector {
  public static void setNavigator(WordDetailsFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setPresenter(WordDetailsFragment instance, WordDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
