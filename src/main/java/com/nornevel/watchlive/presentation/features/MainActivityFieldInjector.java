/*
 * Static setters that assign MainActivity's package-visible dependencies, one setter per field:
 * session, dialog manager, navigator, Picasso and notification presenter. They only assign, and
 * the caller must run them before onCreate, which reads session and notificationPresenter.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

public final class MainActivityFieldInjector {
    public static void setSession(MainActivity target, AppPreferences session) {
        target.session = session;
    }

    public static void setErrorDisplayer(MainActivity target, DialogManager errorDisplayer) {
        target.errorDisplayer = errorDisplayer;
    }

    public static void setNavigator(MainActivity target, FragmentNavigator navigator) {
        target.navigator = navigator;
    }

    public static void setPicasso(MainActivity target, com.squareup.picasso.Picasso picasso) {
        target.picasso = picasso;
    }

    public static void setNotificationPresenter(MainActivity target, NotificationPresenter notificationPresenter) {
        target.notificationPresenter = notificationPresenter;
    }
}
