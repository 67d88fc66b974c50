/*
 * Sets NotificationFragment's dependencies by writing straight into its package-private fields,
 * one static method per field, with no null check. The fragment reads the adapter, appPreferences
 * and the presenter from onViewCreated onward, and the navigator and dialog manager in its
 * callbacks. Each one must therefore be set before the view is created.
 */
package com.nornevel.watchlive.presentation.features.notification;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

public final class NotificationFragmentMembersInjector {
    public static void injectAdapter(NotificationFragment notificationFragment, NotificationAdapter notificationAdapter) {
        notificationFragment.adapter = notificationAdapter;
    }

    public static void injectDialogManager(NotificationFragment notificationFragment, DialogManager dialogManager) {
        notificationFragment.dialogManager = dialogManager;
    }

    public static void injectAppPreferences(NotificationFragment notificationFragment, AppPreferences appPreferences) {
        notificationFragment.appPreferences = appPreferences;
    }

    public static void injectNavigator(NotificationFragment notificationFragment, FragmentNavigator fragmentNavigator) {
        notificationFragment.fragmentNavigator = fragmentNavigator;
    }

    public static void injectPresenter(NotificationFragment notificationFragment, NotificationPresenter notificationPresenter) {
        notificationFragment.notificationPresenter = notificationPresenter;
    }
}
