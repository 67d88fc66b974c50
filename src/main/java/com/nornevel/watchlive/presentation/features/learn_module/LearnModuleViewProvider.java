/*
 * Hands out the lesson fragment as its LearnModuleView through the module method, checking the
 * result for null.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModuleViewProvider implements Factory<LearnModuleView> {
  @Override
  public LearnModuleView get() {
    return provideView(fragment);
  }

  private final LearnModuleFragment fragment;

  public LearnModuleViewProvider(final LearnModuleFragment fragment) {
    this.fragment = fragment;
  }

  public static LearnModuleView provideView(final LearnModuleFragment fragment) {
    // The module returns its argument unchanged, so this throws only when the fragment given was
    // null.
    return Preconditions.checkNotNull(LearnModuleFragmentModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
