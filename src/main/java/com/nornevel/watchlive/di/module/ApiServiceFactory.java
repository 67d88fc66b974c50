package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.session.SessionTimeTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this supplies SessionTimeTracker and not an API service.
 */
public final class ApiServiceFactory implements Factory<SessionTimeTracker> {
  private final Provider<WatchLiveApp> appProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ApiServiceFactory(Provider<WatchLiveApp> appProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.appProvider = appProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }
  @Override public SessionTimeTracker get() {
    // Preferences are resolved before the tracker is built, so they must not depend on the
    // tracker.
    return provideApiService(appProvider.get(), appPreferencesProvider.get());
  }

  public static ApiServiceFactory create(Provider<WatchLiveApp> appProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ApiServiceFactory(appProvider, appPreferencesProvider);
  }

  /**
   * Static form that does the same null check as get().
   */
  public static SessionTimeTracker provideApiService(WatchLiveApp app, AppPreferences preferences) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(ServiceModule.provideSessionTimeTracker(app, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
