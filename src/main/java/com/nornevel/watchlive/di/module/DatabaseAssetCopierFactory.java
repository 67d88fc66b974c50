/*
 * Supplies a DatabaseAssetCopier by resolving the app from its provider and passing it to
 * AppModule.provideDatabaseAssetCopier.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.database.DatabaseAssetCopier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseAssetCopierFactory implements Factory<DatabaseAssetCopier> {
  private final Provider<WatchLiveApp> appProvider;

  public DatabaseAssetCopierFactory(Provider<WatchLiveApp> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * The provider is resolved at each get call rather than at construction, so the app does not
   * need to be available when the factory is built.
   */
  @Override
  public DatabaseAssetCopier get() {
    return provideDatabaseAssetCopier(appProvider.get());
  }

  public static DatabaseAssetCopierFactory create(Provider<WatchLiveApp> appProvider) {
    return new DatabaseAssetCopierFactory(appProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException carrying the message below,
   * instead of being returned.
   */
  public static DatabaseAssetCopier provideDatabaseAssetCopier(WatchLiveApp app) {
    return Preconditions.checkNotNull(AppModule.provideDatabaseAssetCopier(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
