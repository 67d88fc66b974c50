/*
 * Supplies the language screen with the cached languages that LocaleUtils supports, and carries
 * out a confirmed change. loadLanguages filters cache.getLanguages() and passes the result to the
 * view. applyLanguage stores the key, deletes two cache folders and switches the view's locale. It
 * then restarts the activity at once, or, for a logged-in user, first sends the key to the account
 * endpoint through updateLanguageRemotely. On that remote path, each callback hides the loading
 * indicator shown at the start.
 */
package com.nornevel.watchlive.presentation.features.language;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.utils.helpers.CacheFiles;
import com.nornevel.watchlive.utils.helpers.LocaleUtils;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguagePresenter extends BasePresenter<LanguageView> {

    private final AppPreferences cache;
    private final FragmentNavigator navigator;
    private final ApiRepository apiClient;
    private final DialogManager dialogManager;
    private final LoadingIndicator progressView;

    /**
     * Package-private, and built by LanguagePresenter_Factory, which receives the fragment itself
     * as the view.
     */
    LanguagePresenter(Context context, LanguageView view, AppPreferences cache, FragmentNavigator navigator, ApiRepository apiClient, DialogManager dialogManager, LoadingIndicator progressView) {
        super(context, view);
        this.cache = cache;
        this.navigator = navigator;
        this.apiClient = apiClient;
        this.dialogManager = dialogManager;
        this.progressView = progressView;
    }

    /* MVP VIEW METHODS */

    void loadLanguages() {
        ArrayList<Language> languages = cache.getLanguages();
        ArrayList<Language> filteredLanguages = new ArrayList<>();
        for (Language language : languages) {
            // check if language is supported
            String localeString = language.getKey();
            // contains uses exact, case-sensitive equality, so a cached key such as "EN" is
            // dropped when the list holds "en". An empty cached list leads to an empty screen.
            if (Arrays.asList(LocaleUtils.languages).contains(localeString)) {
                // add language
                filteredLanguages.add(language);
            }
        }
        // show languages on view
        view.showLanguages(filteredLanguages);
    }

    void applyLanguage(Context context, String languageKey) {
        // Hidden only by the callbacks in updateLanguageRemotely. The logged-out path restarts the
        // activity without hiding it.
        progressView.show();
        // save user language
        cache.setLanguage(languageKey);
        // clear cached folders
        CacheFiles.deleteCacheFileAsync(context, "CACHE_FOLDER_REWARD_V2");
        CacheFiles.deleteCacheFileAsync(context, "CACHE_FOLDER_TUTORIAL");
        // apply language
        view.setLocale(LocaleUtils.toLocale(languageKey));
        // check if user is logged in
        if (cache.isLoggedIn()) {
            // update language remotely and restart app
            this.updateLanguageRemotely(languageKey);
        } else {
            // restart app
            navigator.restartActivity();
        }
    }

    /* REMOTE METHODS */

    void updateLanguageRemotely(String languageKey) {
        // create body and call api
        JSONObject body = new JSONObject();
        JsonUtils.addKeyValue(body, "language", languageKey);
        apiClient.updateAccount(body, new ApiRepository.Callback<String>() {
            @Override public void onError(int statusApi, @Nullable Throwable error) {
                // check for user not authorized to clear all user data
                if (error instanceof HttpException && ((HttpException) error).code()==403) {
                    clearUserData(progressView, apiClient, cache, navigator);
                }
                // hide progress view
                progressView.hide();
            }
            @Override public void onSuccess(@NonNull String data) {
                // check if the response has form errors
                if (JsonUtils.hasFormErrors(data)) {
                    dialogManager.showInfoMessage(InfoMessage.WS_UPDATE_ERROR, JsonUtils.extractFormErrors(data), null);
                }
                // otherwise update user data
                else {
                    try {
                        // update cache user data
                        User user = cache.getUser();
                        user.parseJson(new JSONObject(data));
                        cache.setUser(user);
                        // show info message
                        dialogManager.showInfoMessage(InfoMessage.WS_UPDATE_SUCCESS, JsonUtils.extractFormErrors(data), di -> navigator.restartActivity());
                    } catch (JSONException e) {
                        // JSON that cannot be parsed is only logged. No dialog is shown and the
                        // activity does not restart, though the indicator is still hidden below.
                        e.printStackTrace();
                    }
                }
                // hide progress view
                progressView.hide();
            }
        });
    }
}
