/*
 * Handles taps on notifications for a NotificationView. An unloaded notification is first fetched
 * in full while the loading indicator shows. Any notification is then posted as read, and only on
 * success is it handed to the view for its detail screen. Breaking-news items also start a badge
 * refetch that refreshes the home screen through FragmentNavigator. Errors from the fetch or the
 * read call show the view's generic error, while errors in the badge chain are ignored. The
 * presenter also applies the stored language and forwards splash requests to the navigator.
 */
package com.nornevel.watchlive.presentation.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.helpers.LocaleUtils;

import org.json.JSONObject;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    private final AppPreferences session;
    private final FragmentNavigator navigator;
    /**
     * May be null; each use below checks it first.
     */
    private final LoadingIndicator progress;
    private final ApiRepository apiRepository;

    /**
     * Package-private, so instances are built through NotificationPresenterFactory within this
     * package.
     */
    NotificationPresenter(
            Context context,
            NotificationView view,
            AppPreferences session,
            FragmentNavigator navigator,
            LoadingIndicator progress,
            ApiRepository apiRepository,
            DialogManager dialogs
    ) {
        super(context, view);
        this.session = session;
        this.navigator = navigator;
        this.progress = progress;
        this.apiRepository = apiRepository;
    }

    /**
     * The detail view is shown only after the read call succeeds. On error the generic error is
     * shown instead.
     */
    private void markAsRead(@NonNull final Notification notification){
        JSONObject postNotificationJson = new JSONObject();
        // The read call takes a JSON string carrying the notification id under
        // "field_id_notification".
        JsonUtils.addKeyValue(postNotificationJson, "field_id_notification", notification.getNid());
        apiRepository.setNotificationRead(postNotificationJson.toString(), new ApiRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull String response) {
                // The badge refresh is started before the detail is shown and runs independently
                // of it.
                refreshBadgeIfBreakingNews(notification);
                view.showNotificationDetail(notification);
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable t) {
                view.showNotificationError();
            }
        });

    }

    /**
     * Runs only for type "breaking_news". It posts the read request for the id, then refetches the
     * badge and on success refreshes the header and home notifications through updateHomeIfOnTop.
     * The fetched badge value is not read here, and failures at either step are dropped without
     * any message.
     */
    private void refreshBadgeIfBreakingNews(final Notification notification){
        if(notification.getType().equals("breaking_news")) {
            JSONObject postNotificationJson = new JSONObject();
            JsonUtils.addKeyValue(postNotificationJson, "field_id_notification", notification.getNid());
            apiRepository.setNotificationRead(postNotificationJson.toString(), new ApiRepository.Callback<String>() {
                @Override
                public void onSuccess(@NonNull String response) {
                    apiRepository.fetchNotificationBadge(new ApiRepository.Callback<NotificationBadge>() {
                        @Override
                        public void onSuccess(@NonNull NotificationBadge notificationBadge) {
                            navigator.updateHomeIfOnTop();
                        }

                        @Override
                        public void onError(int errorCode, @Nullable Throwable t) {
                        }
                    });
                }

                @Override
                public void onError(int errorCode, @Nullable Throwable t) {
                }
            });
        }
    }

    void applyStoredLanguage() {
        // An empty stored language leaves the view's locale unchanged.
        if (!session.getLanguage().isEmpty()) {
            view.setLocale(LocaleUtils.toLocale(session.getLanguage()));
        }
    }

    /**
     * A loaded notification goes straight to markAsRead. Otherwise its details are fetched first,
     * and the updated copy from the server, not the tapped one, is marked and shown.
     */
    void onNotificationClicked(@NonNull final Notification notification) {
        if (notification.isLoaded()) {
            markAsRead(notification);
            return;
        }
        if (progress != null) {
            progress.show();
        }
        apiRepository.fetchNotificationDetails(notification.getNid(), new ApiRepository.Callback<Notification>() {
            @Override
            public void onError(int errorCode, @Nullable Throwable t) {
                // The indicator is hidden on both outcomes before the view is told.
                if (progress != null) {
                    progress.hide();
                }
                view.showNotificationError();
            }

            @Override
            public void onSuccess(@NonNull Notification updatedNotification) {
                if (progress != null) {
                    progress.hide();
                }
                markAsRead(updatedNotification);
            }
        });
    }

    void showSplash(@Nullable Notification notification) {
        navigator.showSplash(notification);
    }
}
