/*
 * Static provider methods for app-wide services, each built from the WatchLiveApp object or its
 * application context. The factories in this package call them and add the null checks.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.session.SessionTimeTracker;
import com.nornevel.watchlive.session.SharedPreferencesStore;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.database.repository.PlayRepository;

import okhttp3.OkHttpClient;

public abstract class ServiceModule {

    static AppPreferences provideAppPreferences(WatchLiveApp app, Gson gson, LearnRepository learnRepository, PlayRepository playRepository) {
        return new SharedPreferencesStore(app.getApplicationContext(), gson, learnRepository, playRepository);
    }

    static Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson parse JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    static SessionTimeTracker provideSessionTimeTracker(WatchLiveApp app, AppPreferences preferences) {
        return new SessionTimeTracker(app, preferences);
    }

    static Context provideContext(WatchLiveApp app) {
        // Returns the application context, which lives as long as the process, typed as a plain
        // Context rather than WatchLiveApp.
        return app.getApplicationContext();
    }

    static ConnectivityManager provideConnectivityManager(WatchLiveApp app) {
        // getSystemService returns Object, hence the cast. A null result is caught by the
        // factory's null check rather than returned.
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static ApiRepository provideApiRepository(WatchLiveApp app, OkHttpClient okHttpClient,
                                              AppPreferences appPreferences, Gson gson,
                                              SessionTimeTracker timeTracker,
                                              ConnectivityManager connectivityManager) {
        // Given the application context, so the repository keeps no reference to any activity.
        return new ApiRepository(app.getApplicationContext(), okHttpClient, appPreferences,
                gson, timeTracker, connectivityManager);
    }
}
