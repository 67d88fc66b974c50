/*
 * Gets the screen's view from NotificationListingModule and throws if that returns null, so
 * callers always receive a non-null view.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import dagger.internal.Preconditions;

public final class NotificationListingViewFactory {
  public static NotificationListingView provideView(NotificationListingFragment fragment) {
    return Preconditions.checkNotNull(NotificationListingModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
