/*
 * Builds the final registration request and interprets the server's reply. register parses the
 * JSON string from earlier steps, adds opt-in and password fields, shows the loading indicator and
 * calls sendRegistration. Both the success and error paths of the callback hide the indicator. On
 * success, form errors and a uid are checked separately, so one reply can trigger both messages.
 * On HTTP 403 the user data is cleared through clearUserData, and on 406 the form errors from the
 * error body are shown.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationThirdStepPresenter extends BasePresenter<RegistrationThirdStepView> {

	private final FragmentNavigator navigator;
	private final AppPreferences userSession;
	private final LoadingIndicator progress;
	private final ApiRepository registrationApi;
	private final DialogManager messenger;

	RegistrationThirdStepPresenter(Context context, RegistrationThirdStepView view,
                                 ApiRepository registrationApi, AppPreferences userSession,
                                 LoadingIndicator progress, DialogManager messenger,
                                 FragmentNavigator navigator) {
		super(context, view);
		this.registrationApi = registrationApi;
		this.userSession = userSession;
		this.progress = progress;
		this.messenger = messenger;
		this.navigator = navigator;
	}

	private void sendRegistration(JSONObject jsonObject) {
		registrationApi.register(jsonObject, new ApiRepository.Callback<String>() {
			@Override
			public void onSuccess(@NonNull String result) {
				// This check and the uid check are independent; a reply with neither only hides
				// the indicator.
				if (JsonUtils.hasFormErrors(result)) {
					messenger.showInfoMessage(InfoMessage.WS_REGISTER_ERROR, JsonUtils.extractFormErrors(result), null);
				}
				if (JsonUtils.hasUid(result)) {
					userSession.setPrivacyPolicyShown(false);

					// Navigation to home is deferred to the callback passed with the success
					// dialog.
					messenger.showRegistrationSuccess(dialog -> navigator.showHome());
				}
				progress.hide();

			}

			@Override
			public void onError(int messageId, @Nullable Throwable error) {
				if (error instanceof HttpException) {
					HttpException e = (HttpException) error;
					// Codes other than 403 and 406, and any error that is not an HttpException,
					// show no message here; only the indicator is hidden.
					if (e.code() == 403) {
						clearUserData(progress, registrationApi, userSession, navigator);
					}
					if (e.code() == 406) {
						try {
							// Reading the error body can throw IOException. In that case no
							// message is shown, but the indicator is still hidden below.
							messenger.showInfoMessage(InfoMessage.WS_REGISTER_ERROR,
									JsonUtils.extractFormErrors(e.response().errorBody().string()), null);
						} catch (IOException ioException) {
							ioException.printStackTrace();
						}
					}
				}
				progress.hide();
			}
		});
	}

	void register (String jsonObjectString, String password, String confirmation, boolean optin) {

		try {
			JSONObject jsonObject = new JSONObject(jsonObjectString);
			// The opt-in flag is encoded as "1" or "0".
			JsonUtils.addFieldUndArrayValue(jsonObject, "field_optin", optin ? "1" : "0");
			JsonUtils.addKeyValue(jsonObject, "pass", password);
			// The confirmation fills both "pass1" and "pass2", while the password fills "pass".
			JsonUtils.addKeyValue(jsonObject, "pass1", confirmation);
			JsonUtils.addKeyValue(jsonObject, "pass2", confirmation);

			// The indicator is shown only after the JSON is built. If parsing throws
			// JSONException, for example on a malformed string, no request is sent and the
			// indicator is never shown.
			progress.show();
			sendRegistration(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
