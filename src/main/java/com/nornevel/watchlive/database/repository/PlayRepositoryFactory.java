package com.nornevel.watchlive.database.repository;

import com.nornevel.watchlive.database.dao.PlayDao;

import d.b.c_2;

import f.a.a;

/**
 * Builds a new PlayRepository on every get(), reading the DAO from the provider each time.
 */
public final class PlayRepositoryFactory implements c_2<PlayRepository> {
  private final a<PlayDao> daoProvider;

  public PlayRepositoryFactory(a<PlayDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PlayRepository get() {
    return newInstance(daoProvider.get());
  }

  public static PlayRepositoryFactory create(a<PlayDao> daoProvider) {
    return new PlayRepositoryFactory(daoProvider);
  }

  /**
   * Needed because the PlayRepository constructor is package-private.
   */
  public static PlayRepository newInstance(PlayDao dao) {
    return new PlayRepository(dao);
  }
}
