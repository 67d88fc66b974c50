package com.nornevel.watchlive.presentation.features.lexicon;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

/**
 * Setters for the fragment's injected fields; all must run before onViewCreated and onResume use
 * them.
 */
public final class LexiconFragmentInjector {
  public static void setPreferences(final LexiconFragment instance, final AppPreferences object) {
    instance.preferences = object;
  }

  public static void setRouter(final LexiconFragment instance, final FragmentNavigator object) {
    instance.router = object;
  }

  public static void setPresenter(final LexiconFragment instance, final LexiconPresenter object) {
    instance.presenter = object;
  }
}
