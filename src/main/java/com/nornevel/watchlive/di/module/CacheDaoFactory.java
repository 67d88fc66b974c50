package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.dao.TermsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TermsDao from the database provider on every get(); reuse depends on how the provider
 * is scoped.
 */
public final class CacheDaoFactory implements Factory<TermsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public CacheDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TermsDao get() {
    return provideCacheDao(databaseProvider.get());
  }

  public static CacheDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new CacheDaoFactory(databaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing DAO fails here rather
   * than later at its first use.
   */
  public static TermsDao provideCacheDao(AppDatabase database) {
    return Preconditions.checkNotNull(AppModule.provideCacheDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
