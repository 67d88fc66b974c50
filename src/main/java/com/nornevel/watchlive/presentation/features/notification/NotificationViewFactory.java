/*
 * Returns the fragment as its NotificationView after Dagger's null check, which throws
 * NullPointerException with the given message. The result of the module call is discarded.
 */
package com.nornevel.watchlive.presentation.features.notification;

import dagger.internal.Preconditions;

public final class NotificationViewFactory {
    public static NotificationView view(NotificationFragment notificationFragment) {
        NotificationFragmentModule.view(notificationFragment);
        Preconditions.checkNotNull(notificationFragment, "Cannot return null from a non-@Nullable @Provides method");
        return notificationFragment;
    }
}
