/*
 * Produces the cookie-saving interceptor, which the HTTP client installs third, after logging and
 * the cookie-adding interceptor. It passes a Context from its provider to
 * AppModule.provideCookieInterceptor and rejects a null result.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;

import com.nornevel.watchlive.utils.network.SaveCookieInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieInterceptorFactory implements Factory<SaveCookieInterceptor> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public CookieInterceptorFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
    @Override public SaveCookieInterceptor get() {
        // Each call makes a new interceptor, so two clients built through this factory would not
        // share one.
        return provideCookieInterceptor(module, contextProvider.get());
    }

    public static CookieInterceptorFactory create(AppModule module, Provider<Context> contextProvider) {
        return new CookieInterceptorFactory(module, contextProvider);
    }

    public static SaveCookieInterceptor provideCookieInterceptor(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideCookieInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
