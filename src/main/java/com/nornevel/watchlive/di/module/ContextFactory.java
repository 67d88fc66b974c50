/*
 * Supplies the application-wide Context, taken from the app object via ServiceModule on each get()
 * and checked for null.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;

import com.nornevel.watchlive.WatchLiveApp;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final Provider<WatchLiveApp> appProvider;

  public ContextFactory(Provider<WatchLiveApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  public static Context provideContext(WatchLiveApp app) {
      // This is the application context rather than an activity, so it outlives screens and
      // objects holding it do not keep an activity alive.
      return Preconditions.checkNotNull(ServiceModule.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(Provider<WatchLiveApp> appProvider) {
      return new ContextFactory(appProvider);
  }
}
