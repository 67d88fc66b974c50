/*
 * Stores the cookies every response sets, for AddCookieInterceptor to send on later requests. The
 * request runs through the rest of the chain first. Each Set-Cookie header is then cut to its
 * name=value part, and the parts are joined and written to the default shared preferences.
 */
package com.nornevel.watchlive.utils.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session cookie from Set-Cookie (name=value only, several joined with "; ") under the
 * preference AppPreferences.getCookie reads.
 */
public class SaveCookieInterceptor implements Interceptor {

    static final String PREF_COOKIE = "PREF_CACHE_COOKIE_V2";

    private final SharedPreferences preferences;

    public SaveCookieInterceptor(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = new ArrayList<>();
        for (String header : response.headers("Set-Cookie")) {
            // A split limit of 2 keeps only the text before the first semicolon, so attributes are
            // dropped; for example "SID=abc; Path=/" gives "SID=abc".
            cookies.add(header.split(";", 2)[0].trim());
        }
        // A response without Set-Cookie keeps the cookie stored before. apply() writes in the
        // background.
        if (!cookies.isEmpty()) {
            preferences.edit().putString(PREF_COOKIE, TextUtils.join("; ", cookies)).apply();
        }
        return response;
    }
}
