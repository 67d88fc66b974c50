/*
 * Supplies the fragment itself wherever a NotificationView is needed.
 */
package com.nornevel.watchlive.presentation.features.notification;

public abstract class NotificationFragmentModule {
    static NotificationView view(NotificationFragment notificationFragment) {
        return notificationFragment;
    }
}
