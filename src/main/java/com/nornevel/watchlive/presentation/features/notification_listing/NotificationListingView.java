/*
 * Callbacks the presenter uses to hand the fragment the filtered notifications and the stored
 * brands.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface NotificationListingView extends BaseView
{
    void showNotifications(ArrayList<Notification> notifications);
    void showBrands(ArrayList<Brand> brands);
}
