/*
 * Builds a NotificationListingAdapter by passing the context, Picasso instance and preferences to
 * its package-private constructor, so code outside the package can create one.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

public final class NotificationListingAdapterFactory {
  public static NotificationListingAdapter create(final Context context, Picasso picasso,
      final AppPreferences dataManager) {
    return new NotificationListingAdapter(context, picasso, dataManager);
  }
}
