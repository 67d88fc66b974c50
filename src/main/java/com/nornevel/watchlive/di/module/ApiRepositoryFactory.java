/*
 * Builds the ApiRepository from six dependencies. get() resolves each provider in parameter order:
 * app, HTTP client, preferences, Gson, time tracker and connectivity manager. It then passes them
 * to provideApiRepository, which calls ServiceModule and throws a NullPointerException if that
 * returns null. Nothing is cached here, so each get() resolves all six providers again and
 * constructs a new repository. The static create method and the public constructor give the same
 * factory.
 */
package com.nornevel.watchlive.di.module;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.session.SessionTimeTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiRepositoryFactory implements Factory<ApiRepository> {
    /**
     * Each provider field is read only inside get(), never in the constructor, so building the
     * factory does not force any dependency to exist yet.
     */
    private final Provider<WatchLiveApp> appProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<SessionTimeTracker> sessionTimeTrackerProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public ApiRepositoryFactory(Provider<WatchLiveApp> appProvider,
                             Provider<OkHttpClient> okHttpClientProvider,
                             Provider<AppPreferences> appPreferencesProvider,
                             Provider<Gson> gsonProvider,
                             Provider<SessionTimeTracker> sessionTimeTrackerProvider,
                             Provider<ConnectivityManager> connectivityManagerProvider) {
        this.appProvider = appProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.sessionTimeTrackerProvider = sessionTimeTrackerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }
    @Override public ApiRepository get() {
        // Java evaluates these provider calls left to right before the repository is built, so if
        // one of them throws, construction stops and the later providers are never asked.
        return provideApiRepository(appProvider.get(), okHttpClientProvider.get(), appPreferencesProvider.get(), gsonProvider.get(), sessionTimeTrackerProvider.get(), connectivityManagerProvider.get());
    }

    public static ApiRepository provideApiRepository(WatchLiveApp app, OkHttpClient okHttpClient,
                                                  AppPreferences appPreferences, Gson gson,
                                                  SessionTimeTracker sessionTimeTracker,
                                                  ConnectivityManager connectivityManager) {
        // Static, so callers holding concrete instances can build the repository without
        // providers. The null check turns a null from ServiceModule into an immediate error here
        // rather than at first use.
        return Preconditions.checkNotNull(ServiceModule.provideApiRepository(app, okHttpClient, appPreferences,
                gson, sessionTimeTracker, connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiRepositoryFactory create(Provider<WatchLiveApp> appProvider,
                                           Provider<OkHttpClient> okHttpClientProvider,
                                           Provider<AppPreferences> appPreferencesProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<SessionTimeTracker> sessionTimeTrackerProvider,
                                           Provider<ConnectivityManager> connectivityManagerProvider) {
        return new ApiRepositoryFactory(appProvider, okHttpClientProvider, appPreferencesProvider, gsonProvider, sessionTimeTrackerProvider, connectivityManagerProvider);
    }
}
