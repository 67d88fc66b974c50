/*
 * Yields the folder for the HTTP cache. get() takes a Context from its provider and asks the
 * AppModule instance for a File under that context's cache directory, throwing a
 * NullPointerException if it gets null.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheDirectoryFactory implements Factory<File> {
  /**
   * An AppModule instance is needed because provideCacheDirectory is an instance method there,
   * unlike the static ServiceModule methods.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheDirectoryFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheDirectory(module, contextProvider.get());
  }

  public static CacheDirectoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new CacheDirectoryFactory(module, contextProvider);
  }

  public static File provideCacheDirectory(AppModule instance, Context context) {
      return Preconditions.checkNotNull(instance.provideCacheDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
