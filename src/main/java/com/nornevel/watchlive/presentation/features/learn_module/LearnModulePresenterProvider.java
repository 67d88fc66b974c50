/*
 * Factory that builds a new lesson presenter on every get(). It resolves the view and the router
 * through their own factories at that moment.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import dagger.internal.Factory;

public final class LearnModulePresenterProvider implements Factory<LearnModulePresenter> {
  @Override
  public LearnModulePresenter get() {
    // Each call creates a fresh presenter, so callers that need one shared instance must keep the
    // result themselves.
    return providePresenter(this.context, this.viewProvider.get(), this.routerProvider.get());
  }

  private final Context context;

  private final Factory<LearnModuleView> viewProvider;

  private final Factory<FragmentNavigator> routerProvider;

  public LearnModulePresenterProvider(final Context context,
      final Factory<LearnModuleView> viewProvider,
      final Factory<FragmentNavigator> routerProvider) {
    this.context = context;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Can be used without a provider instance when the values are already at hand; get() delegates
   * here.
   */
  public static LearnModulePresenter providePresenter(final Context context,
      final LearnModuleView view, final FragmentNavigator router) {
    return new LearnModulePresenter(context, view, router);
  }
}
