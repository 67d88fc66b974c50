/*
 * Supplies HomeView by taking a HomeFragment from the injected provider and returning that same
 * fragment. provideView first passes it to HomeFragmentBridge.asHomeView, then rejects null with
 * the Preconditions message.
 */
package com.nornevel.watchlive.presentation.features.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewProvider implements Factory<HomeView> {

  private final Provider<HomeFragment> fragmentProvider;

  public HomeViewProvider(Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeView get() {
    return provideView(fragmentProvider.get());
  }

  public static HomeView provideView(HomeFragment homeFragment) {
    HomeFragmentBridge.asHomeView(homeFragment);
    Preconditions.checkNotNull(homeFragment, "Cannot return null from a non-@Nullable @Provides method");
    return homeFragment;
  }
}
