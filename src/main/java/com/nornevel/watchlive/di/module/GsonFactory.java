/*
 * Serves Gson instances from ServiceModule. The factory itself is one lazily created instance, but
 * each get() still builds a new lenient Gson.
 */
package com.nornevel.watchlive.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonFactory create() {
      return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
      return Preconditions.checkNotNull(ServiceModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only on the first create(), and class initialisation runs once,
   * even across threads.
   */
  private static final class InstanceHolder {
      private static final GsonFactory INSTANCE = new GsonFactory();
  }
}
