/*
 * Puts the stored session cookie on each outgoing request. It reads the value
 * SaveCookieInterceptor writes under PREF_COOKIE from the default shared preferences and sets it
 * as the cookie header before the request goes on down the chain.
 */
package com.nornevel.watchlive.utils.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nornevel.watchlive.di.module.AppModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session cookie kept by SaveCookieInterceptor back on every request.
 */
public class AddCookieInterceptor implements Interceptor {

    private final SharedPreferences preferences;

    public AddCookieInterceptor(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = preferences.getString(SaveCookieInterceptor.PREF_COOKIE, "");
        // A missing or empty preference leaves the request untouched. header() replaces any value
        // already set under that name rather than adding a second one.
        if (!cookie.isEmpty()) {
            request = request.newBuilder().header(AppModule.cookieHeader, cookie).build();
        }
        return chain.proceed(request);
    }
}
