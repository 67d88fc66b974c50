/*
 * Supplies the TermsDao by taking an AppDatabase from its provider and asking
 * AppModule.provideTermsDao for the DAO, so the DAO depends on the database binding.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.dao.TermsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsDaoFactory implements Factory<TermsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public TermsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call pulls the database from the provider first, and the DAO is built from whatever
   * instance that provider gives.
   */
  @Override
  public TermsDao get() {
    return provideTermsDao(databaseProvider.get());
  }

  public static TermsDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new TermsDaoFactory(databaseProvider);
  }

  /**
   * Static entry point that skips the provider; a null DAO from the module throws a
   * NullPointerException with the message shown.
   */
  public static TermsDao provideTermsDao(AppDatabase database) {
    return Preconditions.checkNotNull(AppModule.provideTermsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
