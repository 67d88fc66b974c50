/*
 * Callbacks through which the presenter has the screen handle a read notification or show an
 * error.
 */
package com.nornevel.watchlive.presentation.features.notification;

import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.base.BaseView;

public interface NotificationView extends BaseView {
    void handleNotification(Notification notification);

    void showError();
}
