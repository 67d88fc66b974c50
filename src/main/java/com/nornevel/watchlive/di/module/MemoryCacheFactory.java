/*
 * Hands out MemoryCache objects from ActivityModule through one shared factory instance, made
 * lazily, while each get() creates a fresh cache.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.utils.MemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryCacheFactory implements Factory<MemoryCache> {
  @Override
  public MemoryCache get() {
    return provideMemoryCache();
  }

  public static MemoryCache provideMemoryCache() {
      return Preconditions.checkNotNull(ActivityModule.provideMemoryCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemoryCacheFactory create() {
    return MemoryCacheFactory.InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
      /**
       * Created only on the first create() call, and class initialisation makes that creation
       * thread-safe.
       */
      private static final MemoryCacheFactory INSTANCE = new MemoryCacheFactory();
  }
}
