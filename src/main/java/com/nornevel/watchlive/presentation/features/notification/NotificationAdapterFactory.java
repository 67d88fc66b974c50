/*
 * Lets code outside this package create a NotificationAdapter, whose constructor is
 * package-private, and passes the three arguments through unchanged.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

public final class NotificationAdapterFactory {
    public static NotificationAdapter newInstance(Context context, Picasso picasso, AppPreferences appPreferences) {
        return new NotificationAdapter(context, picasso, appPreferences);
    }
}
