/*
 * Builds LearnListingPresenter instances for dependency injection from seven providers. create
 * stores them, and get pulls one value from each provider and forwards them to newInstance, which
 * calls the package-private presenter constructor. The view provider supplies the listing fragment
 * itself, through LearnListingViewFactory.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds the provider for one presenter constructor argument, declared in the same order
 * as that constructor's parameters.
 */
public final class LearnListingPresenterFactory implements Factory<LearnListingPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<LearnListingView> viewProvider;
  private final Provider<AppPreferences> sessionManagerProvider;
  private final Provider<FragmentNavigator> navigatorProvider;
  private final Provider<ApiRepository> repositoryProvider;
  private final Provider<LoadingIndicator> loaderProvider;
  private final Provider<LearnRepository> learnCacheProvider;

  private LearnListingPresenterFactory(Provider<Context> contextProvider,
      Provider<LearnListingView> viewProvider, Provider<AppPreferences> sessionManagerProvider,
      Provider<FragmentNavigator> navigatorProvider, Provider<ApiRepository> repositoryProvider,
      Provider<LoadingIndicator> loaderProvider, Provider<LearnRepository> learnCacheProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.learnCacheProvider = learnCacheProvider;
  }

  /**
   * The order is context, view, preferences, navigator, API repository, loader and then the learn
   * store, matching the presenter constructor, which calls getCategories on the store at once.
   */
  @Override
  public LearnListingPresenter get() {
    return newInstance(
        contextProvider.get(),
        viewProvider.get(),
        sessionManagerProvider.get(),
        navigatorProvider.get(),
        repositoryProvider.get(),
        loaderProvider.get(),
        learnCacheProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static LearnListingPresenterFactory create(Provider<Context> contextProvider,
      Provider<LearnListingView> viewProvider, Provider<AppPreferences> sessionManagerProvider,
      Provider<FragmentNavigator> navigatorProvider, Provider<ApiRepository> repositoryProvider,
      Provider<LoadingIndicator> loaderProvider, Provider<LearnRepository> learnCacheProvider) {
    return new LearnListingPresenterFactory(contextProvider, viewProvider, sessionManagerProvider,
        navigatorProvider, repositoryProvider, loaderProvider, learnCacheProvider);
  }

  /**
   * Positional forwarding: a change to the presenter's parameter order must be mirrored here and
   * in get.
   */
  public static LearnListingPresenter newInstance(Context context, LearnListingView view,
      AppPreferences sessionManager, FragmentNavigator navigator, ApiRepository repository,
      LoadingIndicator loader, LearnRepository learnCache) {
    return new LearnListingPresenter(context, view, sessionManager, navigator, repository, loader, learnCache);
  }
}
