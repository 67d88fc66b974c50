/*
 * Builds the app's OkHttpClient by resolving four providers: the logging interceptor, the
 * cookie-adding interceptor, the cookie-saving interceptor and the disk cache. It passes them with
 * the AppModule instance to provideOkHttpClient, which adds pinning, timeouts and a pass-through
 * interceptor, and the null check throws if AppModule returns null. get() resolves every provider
 * and builds a new client each time, so two calls give two clients, each with its own connection
 * pool.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.utils.network.AddCookieInterceptor;
import com.nornevel.watchlive.utils.network.SaveCookieInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Kept because provideOkHttpClient is an instance method of AppModule.
   */
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AddCookieInterceptor> headersInterceptorProvider;

  private final Provider<SaveCookieInterceptor> cookieInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AddCookieInterceptor> headersInterceptorProvider,
      Provider<SaveCookieInterceptor> cookieInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.cookieInterceptorProvider = cookieInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The argument order must match provideOkHttpClient's parameters, and that order is also the
    // order in which the client installs the interceptors.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), headersInterceptorProvider.get(), cookieInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClientFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AddCookieInterceptor> headersInterceptorProvider,
      Provider<SaveCookieInterceptor> cookieInterceptorProvider, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, headersInterceptorProvider, cookieInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      HttpLoggingInterceptor loggingInterceptor, AddCookieInterceptor headersInterceptor, SaveCookieInterceptor cookieInterceptor, Cache cache) {
      return Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, headersInterceptor, cookieInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
