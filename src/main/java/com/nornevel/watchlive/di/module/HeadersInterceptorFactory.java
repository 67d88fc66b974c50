/*
 * Produces the AddCookieInterceptor, which the HTTP client installs second, right after logging.
 * It gives a Context from its provider to AppModule.provideHeadersInterceptor and rejects a null
 * result.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;

import com.nornevel.watchlive.utils.network.AddCookieInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadersInterceptorFactory implements Factory<AddCookieInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public HeadersInterceptorFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddCookieInterceptor get() {
    // The Context is resolved on each call, so every interceptor is built against the provider's
    // current Context.
    return provideHeadersInterceptor(module, contextProvider.get());
  }

  public static HeadersInterceptorFactory create(AppModule module,
      Provider<Context> contextProvider) {
      return new HeadersInterceptorFactory(module, contextProvider);
  }

  public static AddCookieInterceptor provideHeadersInterceptor(AppModule instance,
      Context context) {
      return Preconditions.checkNotNull(instance.provideHeadersInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
