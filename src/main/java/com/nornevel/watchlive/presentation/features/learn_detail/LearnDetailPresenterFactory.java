/*
 * Builds LearnDetailPresenter instances for dependency injection from six providers: context,
 * detail view, API repository, preferences, loading indicator and fragment navigator. A caller
 * first obtains a factory through create, which holds the providers, then calls get whenever a
 * presenter is needed. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the presenter constructor directly. newInstance can also be used alone
 * when the dependencies are already at hand, skipping the providers entirely.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The constructor is private, so create is the only way to obtain a factory; each field keeps the
 * provider for the matching presenter constructor argument.
 */
public final class LearnDetailPresenterFactory implements Factory<LearnDetailPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<LearnDetailView> viewProvider;
  private final Provider<ApiRepository> repositoryProvider;
  private final Provider<AppPreferences> cacheProvider;
  private final Provider<LoadingIndicator> loadingIndicatorProvider;
  private final Provider<FragmentNavigator> navigatorProvider;

  private LearnDetailPresenterFactory(Provider<Context> contextProvider,
      Provider<LearnDetailView> viewProvider, Provider<ApiRepository> repositoryProvider,
      Provider<AppPreferences> cacheProvider, Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<FragmentNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LearnDetailPresenter get() {
    // Providers are queried in the same order as the presenter constructor's parameters, and
    // whatever each provider's scope returns is passed on unchanged.
    return newInstance(
        contextProvider.get(),
        viewProvider.get(),
        repositoryProvider.get(),
        cacheProvider.get(),
        loadingIndicatorProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Wraps the six providers without querying them; nothing is resolved until get is called.
   */
  public static LearnDetailPresenterFactory create(Provider<Context> contextProvider,
      Provider<LearnDetailView> viewProvider, Provider<ApiRepository> repositoryProvider,
      Provider<AppPreferences> cacheProvider, Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<FragmentNavigator> navigatorProvider) {
    return new LearnDetailPresenterFactory(contextProvider, viewProvider, repositoryProvider,
        cacheProvider, loadingIndicatorProvider, navigatorProvider);
  }

  /**
   * Argument order must match LearnDetailPresenter's constructor exactly, because get relies on
   * this method to forward values positionally.
   */
  public static LearnDetailPresenter newInstance(Context context, LearnDetailView view,
      ApiRepository repository, AppPreferences cache, LoadingIndicator loadingIndicator,
      FragmentNavigator navigator) {
    return new LearnDetailPresenter(context, view, repository, cache, loadingIndicator, navigator);
  }
}
