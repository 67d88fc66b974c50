/*
 * Base for presenters that hold a view of type T and a Context. clearUserData logs the user out:
 * it unregisters push, resets every stored session value to an empty default, and then refreshes
 * the menu and shows home. detachView drops the view, so later presenter code must handle a null
 * view.
 */
package com.nornevel.watchlive.presentation.base;

import android.content.Context;

import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.ArrayList;

import me.pushy.sdk.Pushy;

public abstract class BasePresenter<T extends BaseView> {
    private final Context context;
    /**
     * Null after detachView; subclasses need to check it before calling the view.
     */
    protected T view;

    protected BasePresenter(Context context, T view) {
        this.view = view;
        this.context = context;
    }

    public void clearUserData(LoadingIndicator loadingIndicator, ApiRepository apiRepository, AppPreferences settings, FragmentNavigator fragmentNavigator) {
        // Unregistering only when registered skips the Pushy call for users who never enabled
        // push.
        if (Pushy.isRegistered(context)) {
            Pushy.unregister(context);
        }
        // Values are reset to empty objects and an empty token, not to null, so later reads get
        // blank defaults.
        settings.setDashboardPoints(new DashboardPoints());
        settings.clearCookie();
        settings.setToken("");
        settings.setPushEnabled(false);
        settings.setUser(new User());
        settings.clearLearnCategories();
        settings.setNotifications(new ArrayList<>());
        // The menu is refreshed only after the settings are reset, so it reads the cleared
        // state.
        fragmentNavigator.refreshMenu();
        // Home is shown only after the menu refresh, so it opens with the logged-out menu.
        fragmentNavigator.showHome();
    }

    public void detachView() {
        this.view = null;
    }
}
