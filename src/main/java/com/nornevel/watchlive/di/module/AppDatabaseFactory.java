/*
 * Supplies the AppDatabase by taking the app from its provider and handing it to
 * AppModule.provideDatabase, rejecting a null result.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<WatchLiveApp> appProvider;

  public AppDatabaseFactory(Provider<WatchLiveApp> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * Each call fetches the app again and calls the module, so whether the same database comes back
   * depends on AppModule.
   */
  @Override
  public AppDatabase get() {
    return provideDatabase(appProvider.get());
  }

  public static AppDatabaseFactory create(Provider<WatchLiveApp> appProvider) {
    return new AppDatabaseFactory(appProvider);
  }

  /**
   * Static form for callers that already hold the app; Preconditions.checkNotNull throws a
   * NullPointerException with the given message if the module returns null.
   */
  public static AppDatabase provideDatabase(WatchLiveApp app) {
    return Preconditions.checkNotNull(AppModule.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
