/*
 * Supplies a Picasso image loader. get() resolves a Context and passes it, with the PicassoModule
 * instance, to providePicasso, which builds Picasso with default settings; the result is then
 * checked for null.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  public PicassoFactory(PicassoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  @Override public Picasso get() {
    // Each call builds a new Picasso instance with its own memory cache and thread pool rather
    // than reusing one.
    return providePicasso(module, contextProvider.get());
  }

  public static PicassoFactory create(PicassoModule module,
      Provider<Context> contextProvider) {
    return new PicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(PicassoModule instance, Context context) {
      return Preconditions.checkNotNull(instance.providePicasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
