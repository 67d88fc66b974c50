/*
 * Produces AppPreferences by resolving the app, Gson and the learn and play repositories from
 * their providers on each get(). It hands them to ServiceModule, which builds the store around the
 * application context. The static provideAppPreferences lets callers with ready instances skip the
 * providers, and its null check throws a NullPointerException if ServiceModule returns null.
 */
package com.nornevel.watchlive.di.module;

import com.google.gson.Gson;
import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.database.repository.PlayRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppPreferences, backed by the shared-preferences store.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {

    /**
     * Providers are stored, not resolved, so the repositories this depends on are created only
     * when get() runs.
     */
    private final Provider<WatchLiveApp> appProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<LearnRepository> learnRepositoryProvider;

    private final Provider<PlayRepository> playRepositoryProvider;

    public AppPreferencesFactory(Provider<WatchLiveApp> appProvider, Provider<Gson> gsonProvider,
                                  Provider<LearnRepository> learnRepositoryProvider,
                                  Provider<PlayRepository> playRepositoryProvider) {
        this.appProvider = appProvider;
        this.gsonProvider = gsonProvider;
        this.learnRepositoryProvider = learnRepositoryProvider;
        this.playRepositoryProvider = playRepositoryProvider;
    }
    @Override public AppPreferences get() {
        // Each call builds a new preferences object and nothing here keeps an earlier one, so two
        // get() calls yield two instances.
        return provideAppPreferences(appProvider.get(), gsonProvider.get(), learnRepositoryProvider.get(), playRepositoryProvider.get());
    }

    public static AppPreferences provideAppPreferences(WatchLiveApp app, Gson gson,
                                                        LearnRepository learnRepository,
                                                        PlayRepository playRepository) {
        return Preconditions.checkNotNull(ServiceModule.provideAppPreferences(app, gson, learnRepository,
                playRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppPreferencesFactory create(Provider<WatchLiveApp> appProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<LearnRepository> learnRepositoryProvider,
                                                Provider<PlayRepository> playRepositoryProvider) {
        return new AppPreferencesFactory(appProvider, gsonProvider, learnRepositoryProvider, playRepositoryProvider);
    }
}
