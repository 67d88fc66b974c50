/*
 * Runs the sign-in request and, on success, a chain of preloads before routing the user onward.
 * signIn posts the username and password as JSON through ApiRepository.login. A response with a
 * token stores the login in session and runs preloadAll. After preloadAll succeeds, a
 * notification-badge fetch starts, and alongside it a user-market fetch that is chained to a
 * dashboard-points fetch. Every callback from preloadAll on, except the two notification-badge
 * callbacks, ends in onSignedIn, whether its request succeeded or failed, and a 403 at any step
 * also calls clearUserData. onSignedIn either restarts the activity for a new language or
 * refreshes the menu and shows the tutorial or home.
 */
package com.nornevel.watchlive.presentation.features.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.helpers.CacheFiles;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.hautehorlogerie.watchlive.R;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * All five are set once in the constructor; the nested callbacks reach them through the
     * enclosing instance.
     */
    final ApiRepository api;
    final AppPreferences session;
    final FragmentNavigator navigator;
    final LoadingIndicator progressIndicator;
    final DialogManager dialogManager;

    /**
     * Package-private. LoginPresenter_Factory.newInstance calls it, and the context and view go up
     * to BasePresenter.
     */
    LoginPresenter(
        Context context,
        LoginView view,
        ApiRepository api,
        DialogManager dialogManager,
        LoadingIndicator progressIndicator,
        AppPreferences session,
        FragmentNavigator navigator) {
        super(context, view);

        this.api = api;
        this.dialogManager = dialogManager;
        this.progressIndicator = progressIndicator;
        this.session = session;
        this.navigator = navigator;
    }

    /**
     * Starts by hiding the progress indicator, which is the only hide on the dashboard-success
     * path.
     */
    final void onSignedIn(Context context) {
        progressIndicator.hide();

        String currentLanguage = session.getLanguage();
        String userLanguage = session.getUser().getLanguage();
        // Example: with app language "en" and user language "fr", the first branch stores "fr",
        // restarts the activity and deletes two cache folders. An empty user language, or one
        // equal to the app's, takes the else branch.
        if (!android.text.TextUtils.isEmpty(userLanguage) && !userLanguage.equals(currentLanguage)) {
            session.setLanguage(userLanguage);
            navigator.restartActivity();

            CacheFiles.deleteCacheFileAsync(context, "CACHE_FOLDER_REWARD_V2");
            CacheFiles.deleteCacheFileAsync(context, "CACHE_FOLDER_TUTORIAL");
        } else {
            // With the language unchanged, the menu is refreshed and handleBack is called before
            // the next screen is chosen.
            navigator.refreshMenu();
            navigator.handleBack();

            // The tutorial is started once. The flag is set right after starting it, so later
            // sign-ins go to home.
            if (!session.isTutorialShown()) {
                navigator.startTutorial(0, progressIndicator, session);
                // After the flag is set, an interval on the computation scheduler ticks every 150
                // ms; take(4) completes at the fourth tick, about 600 ms in, and only then enables
                // brand scrolling, off the main thread.
                session.setTutorialShown();

                // enable brand scrolling after a 150 ms timer
                io.reactivex.Observable.interval(150L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .take(4L)
                    .doOnComplete(() -> {
                        // The 150 ms timer runs on the scheduler passed to interval.
                        session.setBrandScrollEnabled(true);
                    })
                    .subscribe();
            } else {
                navigator.showHome();
            }
        }
    }

    public void signIn(Context context, String appLogin, String password) {
        // Shown before the request. Every login outcome hides it again, on success at once and on
        // error at the end.
        progressIndicator.show();

        final JSONObject jsonObject = new JSONObject();
        JsonUtils.addKeyValue(jsonObject, "username", appLogin); // api param is username
        JsonUtils.addKeyValue(jsonObject, "password", password);
        api.login(
                jsonObject,
                new ApiRepository.Callback<String>() {

                    @Override
                    public void onSuccess(@NonNull String response) {
                        progressIndicator.hide();

                        // Form errors and a token are checked independently, so one response can
                        // show the error dialog and still continue the sign-in.
                        if (JsonUtils.hasFormErrors(response)) {
                            dialogManager.showInfoMessage(InfoMessage.WS_LOGIN_ERROR, JsonUtils.extractFormErrors(response), null);
                        }
                        if (JsonUtils.hasToken(response)) {
                            // The login is stored only when a token is present; the fragment's
                            // onResume shows it on a later visit.
                            session.setAppLogin(appLogin);

                            // Shown again because it was just hidden above; it stays up through
                            // preloadAll.
                            progressIndicator.show();

                            api.preloadAll(
                                    new ApiRepository.Callback<Boolean>() {

                                        @Override
                                        public void onSuccess(@NonNull Boolean result) {
                                            //--- preload notification badge ---
                                            api.fetchNotificationBadge(
                                                    new ApiRepository.Callback<NotificationBadge>() {
                                                        @Override
                                                        public void onError(int id, @Nullable Throwable error) {
                                                            // The badge fetch runs alongside the market fetch
                                                            // and does not gate sign-in. On success it stores
                                                            // the badge and updates home if it is on top; on a
                                                            // 403 it clears user data; any other error is
                                                            // ignored.
                                                            if (error instanceof HttpException) {
                                                                if (((HttpException) error).code() == 403) {
                                                                    clearUserData(progressIndicator, api, session, navigator);
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(@NonNull NotificationBadge result) {
                                                            session.setNotificationBadge(result);
                                                            navigator.updateHomeIfOnTop();
                                                        }
                                                    });
                                            //--- preload user market ---
                                            progressIndicator.show();
                                            // Market and dashboard points are fetched in sequence:
                                            // the dashboard request starts only after the market
                                            // request succeeds.
                                            api.fetchUserMarket(
                                                    new ApiRepository.Callback<String>() {
                                                        @Override
                                                        public void onError(int id, @Nullable Throwable error) {
                                                            // A failed market fetch skips the dashboard request
                                                            // but still signs in, after calling clearUserData on
                                                            // a 403.
                                                            if (error instanceof HttpException) {
                                                                if (((HttpException) error).code() == 403) {
                                                                    clearUserData(progressIndicator, api, session, navigator);
                                                                }
                                                            }

                                                            onSignedIn(context);
                                                            progressIndicator.hide();
                                                        }

                                                        @Override
                                                        public void onSuccess(@NonNull String result) {
                                                            //--- preload dashboard points ---
                                                            api.fetchDashboardPoints(
                                                                    new ApiRepository.Callback<DashboardPoints>() {

                                                                        @Override
                                                                        public void onError(int id, @Nullable Throwable error) {
                                                                            if (error instanceof HttpException) {
                                                                                if (((HttpException) error).code() == 403) {
                                                                                    clearUserData(progressIndicator, api, session, navigator);
                                                                                }
                                                                            }
                                                                            onSignedIn(context);
                                                                            progressIndicator.hide();
                                                                        }

                                                                        @Override
                                                                        public void onSuccess(@NonNull DashboardPoints result) {
                                                                            onSignedIn(context);
                                                                        }
                                                                    });
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(int id, @Nullable Throwable error) {
                                            // As in the chain above, a failed preload still logs in.
                                            progressIndicator.hide();
                                            if (error instanceof HttpException) {
                                                if (((HttpException) error).code() == 403) {
                                                    clearUserData(progressIndicator, api, session, navigator);
                                                }
                                            }
                                            onSignedIn(context);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(int id, @Nullable Throwable throwable) {
                        // Only HTTP errors and connection failures show a dialog; any other
                        // throwable only hides the progress indicator.
                        if (throwable instanceof HttpException) {
                            try {
                                // The server's error body is read as text, and its form errors are
                                // shown in the login-error message. Reading the body can throw
                                // IOException, which is printed and skips both the dialog and the
                                // 403 check.
                                String err = ((HttpException) throwable).response().errorBody().string();

                                dialogManager.showInfoMessage(InfoMessage.WS_LOGIN_ERROR, JsonUtils.extractFormErrors(err), null);

                                if (((HttpException) throwable).code() == 403) {
                                    clearUserData(progressIndicator, api, session, navigator);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (throwable instanceof ConnectException) {
                            // A refused connection gets a fixed title and a no-connection message
                            // from resources.
                            String title = context.getString(R.string.message_login_error_title);
                            String message = context.getString(R.string.message_no_connection);
                            dialogManager.showSimpleDialog(title, message, null);
                        }

                        // Runs for every error type, including after a caught IOException.
                        progressIndicator.hide();
                    }
                });
    }
}
