/*
 * Sends a password reset request for an email and reports the result in dialogs. An empty email
 * gets an error dialog and no request is sent. Otherwise the loader is shown, the email is wrapped
 * in a JSON body and sent, and the callback chooses between form errors, success and HTTP failures
 * before hiding the loader. A 403 reply also triggers clearUserData, and closing the success
 * dialog navigates back.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordForgotPresenter extends BasePresenter<PasswordForgotView> {

    private final FragmentNavigator navigator;
    private final ApiRepository api;
    private final DialogManager dialogManager;
    private final LoadingIndicator loader;
    private final AppPreferences store;

    PasswordForgotPresenter(Context context, PasswordForgotView view, FragmentNavigator navigator, ApiRepository api, DialogManager dialogManager, LoadingIndicator loader, AppPreferences store) {
        super(context, view);
        this.navigator = navigator;
        this.api = api;
        this.dialogManager = dialogManager;
        this.loader = loader;
        this.store = store;
    }

    void requestPasswordReset(String email) {
        // Only an exactly empty string is refused here; a string of spaces still goes to the
        // server.
        if(email.isEmpty()) {
            dialogManager.showErrorMessage(ErrorMessage.EMAIL_WRONG, "", null);
            return;
        }

        loader.show();
        JSONObject json = new JSONObject();
        try {
            json.put("name", email);
            String parameters = json.toString();

            api.requestPassword(parameters, new ApiRepository.Callback<String>() {
                @Override
                public void onError(int action, @Nullable Throwable throwable) {

                    // Only HTTP errors are inspected; any other throwable, or a code other than
                    // 403 or 406, just hides the loader without a message.
                    if(throwable instanceof HttpException) {
                        HttpException error = (HttpException) throwable;

                        if(error.code() == 403) {
                            // The inherited clearUserData gets the loader, api, store and
                            // navigator; no dialog is shown for a 403 here.
                            clearUserData(loader, api, store, navigator);
                        }

                        if(error.code() == 406 ) {
                            try {
                                // A 406 carries form errors in its error body; if reading that
                                // body fails, the exception is only printed and no dialog appears.
                                String json = error.response().errorBody().string();
                                dialogManager.showInfoMessage(InfoMessage.WS_PASS_REQUEST_ERROR, JsonUtils.extractFormErrors(json), null);
                            }
                            catch(IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // Reached on every error path, after any dialog has been shown.
                    loader.hide();
                }

                @Override
                public void onSuccess(@NonNull String response) {

                    // A successful reply may still hold form errors, and those are shown instead
                    // of the success message.
                    if(JsonUtils.hasFormErrors(response)) {
                        dialogManager.showInfoMessage(InfoMessage.WS_PASS_REQUEST_ERROR, JsonUtils.extractFormErrors(response), null);
                    }
                    else {
                        // Closing the success dialog calls handleBack, which leaves this screen.
                        dialogManager.showInfoMessage(InfoMessage.WS_PASS_REQUEST_SUCCESS, "", dialog -> navigator.handleBack());
                    }
                    loader.hide();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
