/*
 * Loads notifications for the header and reports success to the view so the fragment can open the
 * notification screen. The same call also fetches the badge count and asks the navigator to
 * refresh home when it is on top. A 403 from either request hands the session, repository,
 * progress and navigator to the inherited clearUserData. Only the list request shows and hides the
 * loading indicator.
 */
package com.nornevel.watchlive.presentation.features.header;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;

import java.util.ArrayList;

public class HeaderPresenter extends BasePresenter<HeaderView> {
    private final AppPreferences session;
    private final FragmentNavigator navigator;
    private final LoadingIndicator progress;
    private final ApiRepository notificationRepository;

    HeaderPresenter(Context context,
                    HeaderView view,
                    FragmentNavigator navigator,
                    LoadingIndicator progress,
                    AppPreferences session,
                    ApiRepository notificationRepository) {
        super(context, view);
        this.navigator = navigator;
        this.progress = progress;
        this.session = session;
        this.notificationRepository = notificationRepository;
    }

    public void loadNotifications() {
        // Every outcome of the list request hides the indicator, but the badge request never
        // touches it.
        progress.show();
        notificationRepository.fetchNotifications(new ApiRepository.Callback<ArrayList<Notification>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<Notification> notifications) {
                progress.hide();
                view.onNotificationsLoaded();
            }

            @Override
            public void onError(int statusCode, @Nullable Throwable t) {
                // Only an HTTP 403 clears user data; other HTTP codes and non-HTTP errors just end
                // the spinner, and the view is not told.
                if (t instanceof HttpException) {
                    if (((HttpException) t).code() == 403) {
                        clearUserData(progress, notificationRepository, session, navigator);
                    }
                }
                progress.hide();
            }
        });
        // This second request starts right after the first without waiting for it. Its result is
        // not stored here; success only triggers the home refresh.
        notificationRepository.fetchNotificationBadge(new ApiRepository.Callback<NotificationBadge>() {
            @Override
            public void onSuccess(@NonNull NotificationBadge notificationBadge) {
                navigator.updateHomeIfOnTop();
            }

            @Override
            public void onError(int statusCode, @Nullable Throwable t) {
                if (t instanceof HttpException) {
                    if (((HttpException) t).code() == 403) {
                        clearUserData(progress, notificationRepository, session, navigator);
                    }
                }
            }
        });
    }
}
