/*
 * Builds a new PlayDetailPresenter on every get() call, asking each of the three providers for its
 * current value at that moment. The static newInstance builds a presenter the same way from values
 * the caller already holds.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayDetailPresenterFactory implements Factory<PlayDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayDetailView> viewProvider;

  private final Provider<FragmentNavigator> routerProvider;

  public PlayDetailPresenterFactory(Provider<Context> contextProvider,
      Provider<PlayDetailView> viewProvider, Provider<FragmentNavigator> routerProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PlayDetailPresenter get() {
    // The providers are read in constructor order: context, view, then router.
    return new PlayDetailPresenter(contextProvider.get(), viewProvider.get(), routerProvider.get());
  }

  public static PlayDetailPresenter newInstance(Context context, PlayDetailView view,
      FragmentNavigator router) {
    return new PlayDetailPresenter(context, view, router);
  }
}
