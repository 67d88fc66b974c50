package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.dao.LearnCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type is named after entries but supplies LearnCategoryDao; callers go by the type, not the
 * name.
 */
public final class EntryDaoFactory implements Factory<LearnCategoryDao> {
  private final Provider<AppDatabase> databaseProvider;

  public EntryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LearnCategoryDao get() {
    return provideEntryDao(databaseProvider.get());
  }

  public static EntryDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new EntryDaoFactory(databaseProvider);
  }

  /**
   * A null DAO from the database is turned into a NullPointerException here.
   */
  public static LearnCategoryDao provideEntryDao(AppDatabase dB) {
    return Preconditions.checkNotNull(AppModule.provideEntryDao(dB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
