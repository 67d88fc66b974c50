/*
 * Static setters that fill the lexicon fragment's injected fields. preferences is read in
 * onViewCreated, presenter in onResume and the text watcher, and router on word taps.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

public final class LexiconFragmentInjector {
  public static void setPreferences(final LexiconFragment instance, final AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void setRouter(final LexiconFragment instance, final FragmentNavigator router) {
    instance.router = router;
  }

  public static void setPresenter(final LexiconFragment instance, final LexiconPresenter presenter) {
    instance.presenter = presenter;
  }
}
