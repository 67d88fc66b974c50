/*
 * Builds the HTTP logging interceptor from the AppModule instance alone. It needs no providers
 * because the log level and log target are fixed inside AppModule.
 */
package com.nornevel.watchlive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public LoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Returns a new interceptor per call, each logging at BODY level.
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(AppModule module) {
      return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(AppModule instance) {
      return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
