/*
 * Dagger factory for PlayRepository: get() pulls a PlayDao from the provider and wraps it in a new
 * repository each time it is called. The static create and newInstance helpers offer the same
 * steps without a factory instance.
 */
package com.nornevel.watchlive.database.repository;

import com.nornevel.watchlive.database.dao.PlayDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRepositoryFactory implements Factory<PlayRepository> {
  private final Provider<PlayDao> daoProvider;

  public PlayRepositoryFactory(Provider<PlayDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PlayRepository get() {
    // Each call yields a separate repository with its own executor.
    return newInstance(daoProvider.get());
  }

  public static PlayRepositoryFactory create(Provider<PlayDao> daoProvider) {
    return new PlayRepositoryFactory(daoProvider);
  }

  public static PlayRepository newInstance(PlayDao dao) {
    return new PlayRepository(dao);
  }
}
