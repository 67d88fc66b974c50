/*
 * Builds a SessionTimeTracker from the app object and the AppPreferences, both resolved from
 * providers on each get() and passed to ServiceModule. A null result throws a
 * NullPointerException.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.session.SessionTimeTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SessionTimeTracker.
 */
public final class SessionTimeTrackerFactory implements Factory<SessionTimeTracker> {
  private final Provider<WatchLiveApp> appProvider;

  /**
   * The preferences come from their own provider, so the tracker gets whatever AppPreferences
   * instance that provider returns, not one made here.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public SessionTimeTrackerFactory(Provider<WatchLiveApp> appProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.appProvider = appProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }
  @Override public SessionTimeTracker get() {
    return provideSessionTimeTracker(appProvider.get(), appPreferencesProvider.get());
  }

  public static SessionTimeTrackerFactory create(Provider<WatchLiveApp> appProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SessionTimeTrackerFactory(appProvider, appPreferencesProvider);
  }

  /**
   * Static entry point for callers that already hold the app and preferences, with the same null
   * check as get().
   */
  public static SessionTimeTracker provideSessionTimeTracker(WatchLiveApp app, AppPreferences preferences) {
    return Preconditions.checkNotNull(ServiceModule.provideSessionTimeTracker(app, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
