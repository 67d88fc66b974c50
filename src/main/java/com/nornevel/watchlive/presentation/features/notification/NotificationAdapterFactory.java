package com.nornevel.watchlive.presentation.features.notification;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

/**
 * Builds the adapter for injection; context and preferences are passed straight to the
 * constructor.
 */
public final class NotificationAdapterFactory implements Factory<NotificationAdapter> {
    public static NotificationAdapter newInstance(Context context, Picasso picasso, AppPreferences appPreferences) {
        return new NotificationAdapter(context, picasso, appPreferences);
    }
}
