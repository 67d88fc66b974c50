/*
 * Called when the header's notification list has loaded successfully.
 */
package com.nornevel.watchlive.presentation.features.header;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface HeaderView extends BaseView {
    void onNotificationsLoaded();
}
