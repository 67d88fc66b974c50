/*
 * Creates LoginPresenter instances for the dependency graph. newInstance forwards its seven
 * arguments to the package-private constructor in the same order, which it can reach because it
 * shares the presenter's package.
 */
package com.nornevel.watchlive.presentation.features.login;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    @Override
    public LoginPresenter get() {
        return newInstance(null, null, null, null, null, null, null);
    }

    /**
     * Argument order matters: the dialog manager comes before the loading indicator, matching the
     * constructor rather than the order of the presenter's fields.
     */
    public static LoginPresenter newInstance(Context context, LoginView loginView, ApiRepository apiRepository, DialogManager dialogManager, LoadingIndicator loadingIndicator, AppPreferences appPreferences, FragmentNavigator fragmentNavigator) {
        return new LoginPresenter(context, loginView, apiRepository, dialogManager, loadingIndicator, appPreferences, fragmentNavigator);
    }
}
