package com.nornevel.watchlive.database.repository;

import com.nornevel.watchlive.database.dao.LearnCategoryDao;

import d.b.c_2;

import f.a.a;

/**
 * Builds a new LearnRepository on every get(), reading the DAO from the provider each time.
 */
public final class LearnRepositoryFactory implements c_2<LearnRepository> {
  private final a<LearnCategoryDao> daoProvider;

  public LearnRepositoryFactory(a<LearnCategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LearnRepository get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Static helpers that mirror the constructor and get(), so callers can build a factory or a
   * repository without the provider wiring.
   */
  public static LearnRepositoryFactory create(a<LearnCategoryDao> daoProvider) {
    return new LearnRepositoryFactory(daoProvider);
  }

  /**
   * Needed because the LearnRepository constructor is package-private.
   */
  public static LearnRepository newInstance(LearnCategoryDao dao) {
    return new LearnRepository(dao);
  }
}
