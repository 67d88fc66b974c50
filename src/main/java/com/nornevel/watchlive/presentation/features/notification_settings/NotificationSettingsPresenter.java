/*
 * Reads the brand list from the preferences store and hands it straight to the view,
 * synchronously, each time loadBrands is called.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;

public class NotificationSettingsPresenter extends BasePresenter<NotificationSettingsView> {

    private final AppPreferences store;

    NotificationSettingsPresenter(Context context, NotificationSettingsView view, AppPreferences store, FragmentNavigator navigator) {
        super(context, view);
        this.store = store;
    }


    public void loadBrands() {
        // Whatever the store returns is passed on unchanged, and the fragment gives it to the
        // adapter.
        view.showBrands(store.getBrands());
    }
}
