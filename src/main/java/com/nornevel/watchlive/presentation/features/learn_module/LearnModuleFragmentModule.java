/*
 * Supplies the fragment itself as its own LearnModuleView contract.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

public abstract class LearnModuleFragmentModule {
  static LearnModuleView provideView(LearnModuleFragment fragment) {
    return fragment;
  }
}
