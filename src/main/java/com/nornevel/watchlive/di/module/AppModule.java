/*
 * Configures the app's HTTP stack and its local database. The instance methods form a chain:
 * provideCacheDirectory names a folder under the app cache directory, and provideCache turns a
 * File into a size-limited OkHttp cache. provideOkHttpClient then combines that cache with the
 * logging and cookie interceptors, certificate pins and timeouts into one client. The static
 * methods open the Room database file, expose its DAOs, and build a ContentRepository on the terms
 * DAO and preferences.
 */
package com.nornevel.watchlive.di.module;

import android.content.Context;

import androidx.room.Room;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.DatabaseAssetCopier;
import com.nornevel.watchlive.database.dao.LearnCategoryDao;
import com.nornevel.watchlive.database.dao.PlayDao;
import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;
import com.nornevel.watchlive.utils.network.AddCookieInterceptor;
import com.nornevel.watchlive.utils.network.SaveCookieInterceptor;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the HTTP client and its interceptors, cache and logging, and the persistence graph.
 */
public class AppModule {

    /**
     * Header names and an encoded credential, kept as public non-final statics, so any class can
     * read or reassign them at runtime.
     */
    public static String authorizationHeader = "Authorization";
    public static String cookieHeader = "Cookie";
    public static String refererHeader = "Referer";
    public static String encodedCredentials = "QmFmmEUyRRhLbRLGNWCgW1R7JNwZeyUeBttTCMOJOjjsqJTwTuiGHWFhLZrXy5f1SC2=";

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                            AddCookieInterceptor headersInterceptor,
                                            SaveCookieInterceptor cookieInterceptor,
                                            Cache cache) {

        /*pinning certificate*/
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // Two pins for the same host. OkHttp accepts a connection when at least one pinned hash
        // matches a certificate in the server's chain and fails the call otherwise, so either
        // certificate keeps connections working.
        certificatePinnerBuilder.add("watch-live.example", "sha256/f44A1lXqd77WpCzZXMJXZ6SMkc3EimZyHjgBqyRm/qg=");
        certificatePinnerBuilder.add("watch-live.example", "sha256/UUrclr9NL3MR9M9GTzAcVbt7zjo5AEKuhrEWmsJftnM=");

        CertificatePinner certificatePinner = certificatePinnerBuilder.build();

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.certificatePinner(certificatePinner);
        // Application interceptors run in the order they are added. The logging interceptor
        // therefore sees each request before the two cookie interceptors act on it, and sees each
        // response after they return.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(headersInterceptor);
        clientBuilder.addInterceptor(cookieInterceptor);
        // All three timeouts are 100 seconds, so a stalled connect, read or write fails only after
        // that long.
        clientBuilder.connectTimeout(100, TimeUnit.SECONDS);
        clientBuilder.readTimeout(100, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(100, TimeUnit.SECONDS);

        // passes every request through unchanged
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originRequest = chain.request();

                // Runs as the last application interceptor because it was added after the other
                // three, so the request it forwards is the one they passed on.
                return chain.proceed(originRequest);
            }
        });

        clientBuilder.cache(cache);
        return clientBuilder.build();
    }

    public AddCookieInterceptor provideHeadersInterceptor (Context context) {
        return new AddCookieInterceptor(context);
    }
    public SaveCookieInterceptor provideCookieInterceptor (Context context) {
        return new SaveCookieInterceptor(context);
    }

    public Cache provideCache (File cacheFile) {
        // 10 * 1000 * 1000 is 10,000,000 bytes, about 9.5 MiB. That is the most the cache keeps on
        // disk before OkHttp evicts the least recently used entries.
        return new Cache(cacheFile, 10 * 1000 * 1000); //10MB
    }
    public File provideCacheDirectory(Context context) {
        // A subfolder of the system cache directory, which Android may clear when storage runs
        // low, so cached responses can be gone on the next run.
        return new File(context.getCacheDir(), "okhttp_cache");
    }
    public HttpLoggingInterceptor provideLoggingInterceptor () {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Logger.log(LogCategory.HTTP, "Message " + message));
        // BODY logs request and response lines, headers and full bodies. Each message is prefixed
        // and sent to the HTTP log category.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return logging;
    }


    static TermsDao provideTermsDao(AppDatabase database) {
        return database.termDao();
    }

    static DatabaseAssetCopier provideDatabaseAssetCopier(WatchLiveApp app) {
        return new DatabaseAssetCopier(app);
    }

    static LearnCategoryDao provideLearnCategoryDao(AppDatabase database) {
        return database.learnCategoryDao();
    }

    static PlayDao providePlayDao(AppDatabase database) {
        return database.playDao();
    }


    static AppDatabase provideDatabase(WatchLiveApp app) {
        // With the destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, losing stored rows instead of failing to open.
        return Room.databaseBuilder(app, AppDatabase.class, "data.sqlite")
                .fallbackToDestructiveMigration()
                .build();
    }

    static ContentRepository provideContentRepository(TermsDao termsDao, AppPreferences appPreferences) {
        return new ContentRepository(termsDao, appPreferences);
    }

}
