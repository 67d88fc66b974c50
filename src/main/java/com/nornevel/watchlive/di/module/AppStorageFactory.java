package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.database.DatabaseAssetCopier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Makes a new DatabaseAssetCopier on each get(); the module holds no cached instance.
 */
public final class AppStorageFactory implements Factory<DatabaseAssetCopier> {
  private final Provider<WatchLiveApp> appProvider;

  public AppStorageFactory(Provider<WatchLiveApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DatabaseAssetCopier get() {
    return provideAppStorage(appProvider.get());
  }

  public static AppStorageFactory create(Provider<WatchLiveApp> appProvider) {
    return new AppStorageFactory(appProvider);
  }

  /**
   * A null from the module becomes an immediate NullPointerException carrying the provider
   * message.
   */
  public static DatabaseAssetCopier provideAppStorage(WatchLiveApp mApplication) {
    return Preconditions.checkNotNull(AppModule.provideAppStorage(mApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
