/*
 * Creates a new PlayListingAdapter on every get() from a context provider and a Picasso provider.
 * get() delegates to the static newInstance, so both paths build the adapter the same way.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListingAdapterFactory implements Factory<PlayListingAdapter> {
  private final Provider<Context> activityProvider;

  private final Provider<Picasso> picassoProvider;

  public PlayListingAdapterFactory(Provider<Context> activityProvider,
      Provider<Picasso> picassoProvider) {
    this.activityProvider = activityProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PlayListingAdapter get() {
    return newInstance(activityProvider.get(), picassoProvider.get());
  }

  public static PlayListingAdapter newInstance(Context context, Picasso picasso) {
    return new PlayListingAdapter(context, picasso);
  }
}
