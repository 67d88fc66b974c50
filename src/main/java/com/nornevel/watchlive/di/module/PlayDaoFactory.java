/*
 * Dagger factory that asks AppModule for the PlayDao of a given AppDatabase.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.dao.PlayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PlayDao; each get() asks the database provider again.
 */
public final class PlayDaoFactory implements Factory<PlayDao> {
  private final Provider<AppDatabase> databaseProvider;

  public PlayDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayDao get() {
    // Caching is left to the caller; AppComponentBuilder wraps this factory in DoubleCheck.
    return providePlayDao(databaseProvider.get());
  }

  public static PlayDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new PlayDaoFactory(databaseProvider);
  }

  public static PlayDao providePlayDao(AppDatabase database) {
    // A null result from AppModule becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.providePlayDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
