/*
 * Wraps a File in an OkHttp disk cache by passing whatever File its provider returns to
 * AppModule.provideCache, with a null check on the result.
 */
package com.nornevel.watchlive.di.module;

import javax.inject.Provider;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<File> fileProvider;

  public CacheFactory(AppModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public Cache get() {
    // The File is resolved on every call, so the cache location follows whatever the provider
    // returns at that time.
    return provideCache(module, fileProvider.get());
  }

  public static CacheFactory create(AppModule module, Provider<File> fileProvider) {
      return new CacheFactory(module, fileProvider);
  }

  public static Cache provideCache(AppModule instance, File cacheFile) {
      return Preconditions.checkNotNull(instance.provideCache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
