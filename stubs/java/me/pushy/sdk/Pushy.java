// Stand-in for the Pushy push SDK (me.pushy:sdk), which can't be had here. It keeps the device
// token and the subscribed topics in SharedPreferences and delivers no pushes by itself.
package me.pushy.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.pushy.sdk.model.PushyDeviceCredentials;

public class Pushy {
    private static final String PREFERENCES = "pushy";
    private static final String TOKEN = "token";
    private static final String TOPICS = "topics";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void listen(Context context) {
    }

    public static boolean isRegistered(Context context) {
        return preferences(context).contains(TOKEN);
    }

    /**
     * Makes a random token on the device with no network call; the Pushy SDK gets the token from
     * its service in a blocking call.
     */
    public static String register(Context context) {
        String token = UUID.randomUUID().toString().replace("-", "");
        preferences(context).edit().putString(TOKEN, token).commit();
        return token;
    }

    public static PushyDeviceCredentials getDeviceCredentials(Context context) {
        String token = preferences(context).getString(TOKEN, null);
        return token == null ? null : new PushyDeviceCredentials(token);
    }

    public static void unregister(Context context) {
        preferences(context).edit().remove(TOKEN).remove(TOPICS).commit();
    }

    public static void subscribe(String[] topics, Context context) {
        if (Arrays.asList(topics).contains(null)) {
            throw new IllegalArgumentException("A topic must not be null");
        }
        Set<String> subscribed = new HashSet<>(preferences(context).getStringSet(TOPICS, new HashSet<>()));
        subscribed.addAll(Arrays.asList(topics));
        preferences(context).edit().putStringSet(TOPICS, subscribed).commit();
    }
}
