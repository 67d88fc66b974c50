package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.session.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both providers are resolved on each get(), so a new repository is built every time.
 */
public final class CacheRepositoryFactory implements Factory<ContentRepository> {
  private final Provider<TermsDao> cacheProvider;

  private final Provider<AppPreferences> apiProvider;

  public CacheRepositoryFactory(Provider<TermsDao> cacheProvider,
      Provider<AppPreferences> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentRepository get() {
    // The DAO is fetched before the preferences; a failure in the first stops the second from
    // being requested.
    return provideRepository(cacheProvider.get(), apiProvider.get());
  }

  public static CacheRepositoryFactory create(Provider<TermsDao> cacheProvider,
      Provider<AppPreferences> apiProvider) {
    return new CacheRepositoryFactory(cacheProvider, apiProvider);
  }

  /**
   * Argument order matters: DAO first, then preferences, matching the module's constructor call.
   */
  public static ContentRepository provideRepository(TermsDao mCacheDao,
      AppPreferences mApiService) {
    return Preconditions.checkNotNull(AppModule.provideRepository(mCacheDao, mApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
