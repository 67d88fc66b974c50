/*
 * Dagger factory that builds a LearnRepository for each get() call, taking a fresh DAO from the
 * provider each time. The static create and newInstance helpers give the same two steps without a
 * factory object.
 */
package com.nornevel.watchlive.database.repository;

import com.nornevel.watchlive.database.dao.LearnCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnRepositoryFactory implements Factory<LearnRepository> {
  private final Provider<LearnCategoryDao> daoProvider;

  public LearnRepositoryFactory(Provider<LearnCategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LearnRepository get() {
    // No caching here, so each call returns a new repository with its own executor.
    return newInstance(daoProvider.get());
  }

  public static LearnRepositoryFactory create(Provider<LearnCategoryDao> daoProvider) {
    return new LearnRepositoryFactory(daoProvider);
  }

  public static LearnRepository newInstance(LearnCategoryDao dao) {
    return new LearnRepository(dao);
  }
}
