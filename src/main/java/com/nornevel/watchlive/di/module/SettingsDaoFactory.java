package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.dao.PlayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PlayDao despite the settings name; each get() asks the database provider again.
 */
public final class SettingsDaoFactory implements Factory<PlayDao> {
  private final Provider<AppDatabase> databaseProvider;

  public SettingsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayDao get() {
    return provideSettingsDao(databaseProvider.get());
  }

  public static SettingsDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new SettingsDaoFactory(databaseProvider);
  }

  /**
   * Fails fast with NullPointerException when the module yields no DAO.
   */
  public static PlayDao provideSettingsDao(AppDatabase dB) {
    return Preconditions.checkNotNull(AppModule.provideSettingsDao(dB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
