/*
 * Callbacks the splash presenter uses to report load progress and to open a notification's
 * destination.
 */
package com.nornevel.watchlive.presentation.features.splash;

import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.base.BaseView;

public interface SplashView extends BaseView
{
    void showProgress(int progress);
    void showNotification(Notification notification);
}
