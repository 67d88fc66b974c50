/*
 * Callbacks through which NotificationPresenter shows a notification's detail once it is marked
 * read, or shows an error.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.base.BaseView;

public interface NotificationView extends BaseView {

    void showNotificationDetail(Notification notification);
    void showNotificationError();
}
