package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.utils.MemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory shared through a lazily created holder instance.
 */
public final class ToolsProviderFactory implements Factory<MemoryCache> {
  @Override
  public MemoryCache get() {
    // Each call returns a new, empty MemoryCache.
    return provideTools();
  }

  public static MemoryCache provideTools() {
      // Throws NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(ActivityModule.provideTools(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolsProviderFactory create() {
    return ToolsProviderFactory.InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
      private static final ToolsProviderFactory INSTANCE = new ToolsProviderFactory();
  }
}
