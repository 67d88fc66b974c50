/*
 * Dagger factory for ContentRepository: get() pulls a TermsDao and the AppPreferences from their
 * providers and hands them to AppModule.provideContentRepository.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.session.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {
  private final Provider<TermsDao> termsDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ContentRepositoryFactory(Provider<TermsDao> termsDaoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.termsDaoProvider = termsDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ContentRepository get() {
    // Both providers are asked again on every call; AppComponentBuilder wraps this factory in
    // DoubleCheck, so there it runs only once.
    return provideContentRepository(termsDaoProvider.get(), appPreferencesProvider.get());
  }

  public static ContentRepositoryFactory create(Provider<TermsDao> termsDaoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ContentRepositoryFactory(termsDaoProvider, appPreferencesProvider);
  }

  public static ContentRepository provideContentRepository(TermsDao termsDao,
      AppPreferences appPreferences) {
    // A null from AppModule becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(AppModule.provideContentRepository(termsDao, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
