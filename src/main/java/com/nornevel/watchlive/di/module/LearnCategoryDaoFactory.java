/*
 * Dagger factory that gets the LearnCategoryDao from AppModule for a given AppDatabase.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.dao.LearnCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LearnCategoryDao from the database provider on every get().
 */
public final class LearnCategoryDaoFactory implements Factory<LearnCategoryDao> {
  private final Provider<AppDatabase> databaseProvider;

  public LearnCategoryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LearnCategoryDao get() {
    // Nothing is cached here; AppComponentBuilder wraps the factory in DoubleCheck, which keeps
    // the first DAO.
    return provideLearnCategoryDao(databaseProvider.get());
  }

  public static LearnCategoryDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new LearnCategoryDaoFactory(databaseProvider);
  }

  public static LearnCategoryDao provideLearnCategoryDao(AppDatabase database) {
    // Throws NullPointerException with this message if AppModule returns null.
    return Preconditions.checkNotNull(AppModule.provideLearnCategoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
