/*
 * Supplies the lexicon fragment itself as its LexiconView contract.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

public abstract class LexiconFragmentModule {
  static LexiconView provideView(LexiconFragment fragment) {
    return fragment;
  }

}
