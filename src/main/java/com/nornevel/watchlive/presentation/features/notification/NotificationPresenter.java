/*
 * Opens and clears notifications for a NotificationView. openNotification first fetches the
 * details of a notification that is not loaded, showing the loading indicator in the meantime, and
 * markAsRead then reports it read. Only when that succeeds are breaking-news items also marked
 * read and the view told to handle the notification. clearAll empties the stored list, sets every
 * badge count to zero and leaves the screen without waiting for the API. A failed fetch or read
 * call reaches the view's showError.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.data.entity.BrandBadge;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class NotificationPresenter extends BasePresenter<NotificationView> {
    private final ApiRepository api;
    private final FragmentNavigator navigator;
    private final AppPreferences appPreferences;
    private final LoadingIndicator loadingIndicator;

    NotificationPresenter(Context context, NotificationView notificationView, ApiRepository apiRepository, AppPreferences appPreferences, FragmentNavigator fragmentNavigator, LoadingIndicator loadingIndicator) {
        super(context, notificationView);
        this.api = apiRepository;
        this.appPreferences = appPreferences;
        this.navigator = fragmentNavigator;
        this.loadingIndicator = loadingIndicator;
    }

    private void markAsRead(@NonNull final Notification notification) {
        JSONObject json = new JSONObject();
        // The request body is a JSON object that holds only the notification id.
        JsonUtils.addKeyValue(json, "field_id_notification", notification.getNid());
        this.api.setNotificationRead(json.toString(), new ApiRepository.Callback<String>() {
            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                NotificationPresenter.this.view.showError();
            }

            @Override
            public void onSuccess(@NonNull String response) {
                // The breaking-news call starts before the view navigates away. Its result goes to
                // a LoggingCallback, not to the view.
                NotificationPresenter.this.handleBreakingNews(notification);
                NotificationPresenter.this.view.handleNotification(notification);
            }
        });
    }

    private void handleBreakingNews(Notification notification) {
        // getType must be non-null, because it is dereferenced for the comparison.
        if (notification.getType().equals("breaking_news")) {
            this.api.markBreakingNewsAsRead(notification.getNid(), new ApiRepository.LoggingCallback<>());
        }
    }

    void clearAll() {
        // An empty body is sent and both outcomes are ignored. The local clearing below runs at
        // once, not after the response.
        this.api.setNotificationRead("", new ApiRepository.Callback<String>() {
            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
            }

            @Override
            public void onSuccess(@NonNull String response) {
            }
        });
        this.appPreferences.setNotifications(new ArrayList<>());
        NotificationBadge notificationBadge = this.appPreferences.getNotificationBadge();
        notificationBadge.setTotal(0);
        // Every brand count is set to zero as well, so the badge written back holds no count above
        // zero.
        Iterator<BrandBadge> it = notificationBadge.getTotalBrand().iterator();
        while (it.hasNext()) {
            it.next().setTotal(0);
        }
        this.appPreferences.setNotificationBadge(notificationBadge);
        this.navigator.handleBack();
    }

    // Notifications not yet loaded are fetched in full before being marked as read.
    void openNotification(@NonNull final Notification notification) {
        if (notification.isLoaded()) {
            markAsRead(notification);
            return;
        }
        // loadingIndicator may be null, so each use is guarded. hide runs on both outcomes, so the
        // indicator is dismissed whether the fetch fails or succeeds.
        if (this.loadingIndicator != null) {
            this.loadingIndicator.show();
        }
        this.api.fetchNotificationDetails(notification.getNid(), new ApiRepository.Callback<Notification>() {
            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                if (NotificationPresenter.this.loadingIndicator != null) {
                    NotificationPresenter.this.loadingIndicator.hide();
                }
                NotificationPresenter.this.view.showError();
            }

            @Override
            public void onSuccess(@NonNull Notification notification) {
                if (NotificationPresenter.this.loadingIndicator != null) {
                    NotificationPresenter.this.loadingIndicator.hide();
                }
                // This parameter shadows the outer notification, so the fetched notification, not
                // the tapped one, is marked read and given to the view.
                NotificationPresenter.this.markAsRead(notification);
            }
        });
    }
}
