/*
 * The callback the presenter uses to deliver the brand list to the screen.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface NotificationSettingsView extends BaseView {
    void showBrands(ArrayList<Brand> brands);
}
