/*
 * Builds LearnListingAdapter instances for dependency injection from providers of context, Picasso
 * and app preferences. create stores the providers, get queries each one and passes the results to
 * newInstance, which calls the package-private adapter constructor directly.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnListingAdapterFactory implements Factory<LearnListingAdapter> {
  private final Provider<Context> contextProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<AppPreferences> cacheProvider;

  private LearnListingAdapterFactory(Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider, Provider<AppPreferences> cacheProvider) {
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Provider values are taken in constructor order: context first, then Picasso, then preferences.
   */
  @Override
  public LearnListingAdapter get() {
    return newInstance(
        contextProvider.get(),
        picassoProvider.get(),
        cacheProvider.get());
  }

  public static LearnListingAdapterFactory create(Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider, Provider<AppPreferences> cacheProvider) {
    return new LearnListingAdapterFactory(contextProvider, picassoProvider, cacheProvider);
  }

  /**
   * Living in the adapter's package lets this method reach its package-private constructor.
   */
  public static LearnListingAdapter newInstance(Context context, Picasso picasso, AppPreferences cache) {
    return new LearnListingAdapter(context, picasso, cache);
  }
}
