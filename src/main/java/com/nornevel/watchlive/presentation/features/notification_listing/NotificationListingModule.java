/*
 * Supplies the fragment itself as the screen's NotificationListingView, so the presenter reports
 * back to it.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

public abstract class NotificationListingModule
{
    static NotificationListingView provideView(NotificationListingFragment fragment)
    {
        return fragment;
    }
}
