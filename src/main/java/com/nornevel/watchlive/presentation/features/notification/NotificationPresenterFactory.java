/*
 * Creates a NotificationPresenter from its six dependencies for callers outside this package,
 * where the constructor is not visible. loadingIndicator may be null, because the presenter checks
 * it before each use.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.content.Context;

import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

public final class NotificationPresenterFactory {
    public static NotificationPresenter newInstance(Context context, NotificationView notificationView, ApiRepository apiRepository, AppPreferences appPreferences, FragmentNavigator fragmentNavigator, LoadingIndicator loadingIndicator) {
        return new NotificationPresenter(context, notificationView, apiRepository, appPreferences, fragmentNavigator, loadingIndicator);
    }
}
