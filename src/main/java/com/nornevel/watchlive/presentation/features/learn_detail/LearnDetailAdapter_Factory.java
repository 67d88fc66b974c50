/*
 * Dagger factory that creates a new LearnDetailAdapter on each get, passing in the context and the
 * Picasso instance from its two providers. newInstance lets generated code build one from values
 * it has already resolved.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnDetailAdapter_Factory implements Factory<LearnDetailAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public LearnDetailAdapter_Factory(Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public LearnDetailAdapter get() {
    // Both providers are asked again on every call.
    return newInstance(contextProvider.get(), picassoProvider.get());
  }

  public static LearnDetailAdapter newInstance(Context context, Picasso picasso) {
    return new LearnDetailAdapter(context, picasso);
  }
}
