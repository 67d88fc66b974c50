/*
 * Drives the account screen: loading the signed-in user, editing personal details and password,
 * choosing a gender, and deleting the account followed by logout. Server calls show the loading
 * indicator before the request and hide it in their ApiRepository callbacks. Personal-info and
 * password edits both go through updateProfile, whose success parses the server JSON into the User
 * held by AppPreferences. A 403 from the load, update or delete calls, or a 406 from logout, ends
 * in clearUserData. Deletion moves on to signOut only when the server answers with status 1.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.loading.LoadingIndicator;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.hautehorlogerie.watchlive.R;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountPresenter extends BasePresenter<AccountView>
{
	/**
	 * Package-private, so code outside this package builds the presenter through
	 * AccountPresenterFactory; context and view are handed to BasePresenter.
	 */
	AccountPresenter(Context context, AccountView view, ApiRepository api, AppPreferences appPreferences,
			ListPickerLauncher listPickerLauncher, LoadingIndicator progress, DialogManager messenger,
			FragmentNavigator navigator)
	{
		super(context, view);
		this.api = api;
		this.session = appPreferences;
		this.picker = listPickerLauncher;
		this.progress = progress;
		this.messenger = messenger;
		this.navigator = navigator;
	}

	private final ApiRepository api;
	private final AppPreferences session;
	private final ListPickerLauncher picker;
	private final LoadingIndicator progress;
	private final DialogManager messenger;
	private final FragmentNavigator navigator;

	void showGenderChoices(String[] genders)
	{
		// The picker reports a position, so genders is indexed directly and the value shown is the
		// entry at that index.
		picker.show(Arrays.asList(genders), index -> view.showSelection(genders[index]));
	}

	/**
	 * Asks the server to delete the account; status 1 continues to signOut, while form errors, any
	 * other status or unparsable JSON show the account-delete error dialog.
	 */
	public void deleteAccount(Context context)
	{
		progress.show();
		api.deleteAccount(new ApiRepository.Callback<String>()
		{
			@Override
			public void onError(int errorCode, @Nullable Throwable err)
			{
				// 403 and 406 are tested separately; any other HTTP code, or a failure that is not
				// a network error, only hides the indicator.
				if (err instanceof HttpException)
				{
					//handle 403

					if (((HttpException) err).code() == 403)
					{
						clearUserData(progress, api, session, navigator);
					}

					//handle 406

					if (((HttpException) err).code() == 406)
					{
						try
						{
							HttpException apiException = (HttpException) err;
							// A 406 carries its form errors in the error body, which is read as a
							// string; if reading fails the trace is printed and no dialog appears.
							messenger.showInfoMessage(InfoMessage.WS_UPDATE_ERROR,
									JsonUtils.extractFormErrors(apiException.response().errorBody().string()), null);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
				else if (err instanceof UnknownHostException || err instanceof SocketTimeoutException)
				{
					view.showNoInternetAlert();
				}
				progress.hide();
			}

			@Override
			public void onSuccess(@NonNull final String response)
			{
				if (JsonUtils.hasFormErrors(response))
				{
					messenger.showInfoMessage(InfoMessage.WS_ACCOUNT_DELETE_ERROR,
							JsonUtils.extractFormErrors(response), null);
				}
				else
				{
					try
					{
						JSONObject resultJson = new JSONObject(response);
						// getInt throws JSONException when status is missing or not numeric, which
						// ends in the same generic error as a wrong status: status 0 shows the
						// error dialog, status 1 signs out.
						if (resultJson.getInt("status") == 1)
						{
							signOut(context);
						}
						else
						{
							messenger.showInfoMessage(InfoMessage.WS_ACCOUNT_DELETE_ERROR,
									context.getString(R.string.message_update_account_error_description), null);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						messenger.showInfoMessage(InfoMessage.WS_ACCOUNT_DELETE_ERROR,
								context.getString(R.string.message_update_account_error_description), null);
					}
				}

				progress.hide();
			}
		});
	}

	/**
	 * Logs out after a successful delete; it never shows the indicator itself but hides it on
	 * every path.
	 */
	private void signOut(Context context)
	{
		api.logout(new ApiRepository.Callback<String>()
		{
			@Override
			public void onError(int status, @Nullable Throwable err)
			{
				// A 406 from logout is handled like success, so local data is still cleared.
				if (err instanceof HttpException && ((HttpException) err).code() == 406)
				{
					progress.hide();

					clearUserData(progress, api, session, navigator);
				}
				else
				{
					// Without a context only the indicator is hidden; with one, timeouts and
					// unknown hosts pick the no-internet text and other errors the generic
					// sign-out failure text.
					if (context != null)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(context);

						builder.setTitle(R.string.message_sign_out_fail_title);
						builder.setMessage((err instanceof SocketTimeoutException || err instanceof UnknownHostException) ? R.string.message_no_internet : R.string.message_sign_out_fail_desc);

						builder.setPositiveButton(R.string.general_ok, (dialog, whichButton) -> {
							dialog.dismiss();
						});
						builder.show();
					}

					progress.hide();
				}
			}

			@Override
			public void onSuccess(@NonNull String message)
			{
				progress.hide();

				clearUserData(progress, api, session, navigator);
			}
		});
	}

	/**
	 * Deletion starts only from the positive button of the choice dialog.
	 */
	public void confirmDeleteAccount(Context context)
	{
		messenger.showChoiceDialog(context.getString(R.string.message_delete_account_title),
				context.getString(R.string.message_delete_account), context.getString(R.string.general_delete),
				context.getString(R.string.general_cancel), (dialog, which) -> deleteAccount(context));

	}

	/**
	 * Refreshes the cached user from the server; on any failure except 403 the cached user is
	 * still shown, alongside the no-internet alert.
	 */
	void loadUser()
	{
		progress.show();

		api.getAccountDetails(new ApiRepository.Callback<String>()
		{
			@Override
			public void onSuccess(@NonNull String response)
			{
				progress.hide();

				if (JsonUtils.hasFormErrors(response))
				{
					messenger.showInfoMessage(InfoMessage.WS_UPDATE_ERROR, JsonUtils.extractFormErrors(response),
							null);
				}
				else
				{
					try
					{
						// The response is parsed into the existing session user object, which is
						// then stored and read back from the session for display.
						User user = session.getUser();
						user.parseJson(new JSONObject(response));
						session.setUser(user);
						view.showUser(session.getUser());
					}

					catch (JSONException e)
					{
						e.printStackTrace();

						// A malformed body is reported with the same no-internet alert as a
						// network failure.
						view.showNoInternetAlert();
					}
				}
			}

			@Override
			public void onError(int status, @Nullable Throwable error)
			{
				progress.hide();

				if (error instanceof HttpException)
				{
					int errorCode = ((HttpException) error).code();
					if (errorCode == 403)
					{
						clearUserData(progress, api, session, navigator);
					}
					else
					{
						view.showNoInternetAlert();
						view.showUser(session.getUser());
					}
				}
				else
				{
					view.showNoInternetAlert();
					view.showUser(session.getUser());
				}
			}
		});
	}

	/**
	 * Each JsonUtils helper writes its field in its own shape; name comes from the session user,
	 * not from the form.
	 */
	public void updatePersonalInfo(String title, String firstName, String lastName, String email, boolean willUseInfo)
	{
		JSONObject params = new JSONObject();

		JsonUtils.addFieldUndDirect(params, "field_civilite", title);
		JsonUtils.addFieldUndArrayValue(params, "field_prenom", firstName);
		JsonUtils.addFieldUndArrayValue(params, "field_nom", lastName);
		JsonUtils.addFieldUndBoolean(params, "field_optin", willUseInfo);
		JsonUtils.addKeyValue(params, "name", session.getUser().getName());
		JsonUtils.addKeyValue(params, "mail", email);
		updateProfile(params);
	}

	/**
	 * Shared by the personal-info and password edits; on success the parsed user is stored and the
	 * success dialog's listener calls navigator.handleBack.
	 */
	private void updateProfile(JSONObject params)
	{
		progress.show();

		api.updateAccount(params, new ApiRepository.Callback<String>()
		{
			@Override
			public void onSuccess(@NonNull String response)
			{
				if (JsonUtils.hasFormErrors(response))
				{
					messenger.showInfoMessage(InfoMessage.WS_UPDATE_ERROR, JsonUtils.extractFormErrors(response),
							null);
				}
				else
				{
					try
					{

						User user = session.getUser();
						user.parseJson(new JSONObject(response));
						session.setUser(user);

						messenger.showInfoMessage(InfoMessage.WS_UPDATE_SUCCESS, JsonUtils.extractFormErrors(response),
								dialogInterface -> navigator.handleBack());
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				progress.hide();
			}

			@Override
			public void onError(int status, @Nullable Throwable error)
			{

				// Same handling as in deleteAccount: 403 goes to clearUserData, 406 shows form
				// errors from the error body, and network failures raise the no-internet alert.
				if (error instanceof HttpException)
				{
					//handle 403

					if (((HttpException) error).code() == 403)
					{
						clearUserData(progress, api, session, navigator);
					}

					//handle 406

					if (((HttpException) error).code() == 406)
					{
						try
						{
							HttpException apiException = (HttpException) error;
							messenger.showInfoMessage(InfoMessage.WS_UPDATE_ERROR,
									JsonUtils.extractFormErrors(apiException.response().errorBody().string()), null);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
				else if (error instanceof UnknownHostException || error instanceof SocketTimeoutException)
				{
					view.showNoInternetAlert();
				}

				progress.hide();

			}
		});
	}

	/**
	 * Checks run in order and the first failure wins: old "a" with new "" shows
	 * ENTER_NEW_PASSWORD; new "x" with confirm "y" shows PASSWORD_DIFFERENT. oldPass and newPass
	 * must be non-null, while a null confirmPass just fails the equality check.
	 */
	public void changePassword(String oldPass, String newPass, String confirmPass)
	{
		JSONObject params = new JSONObject();

		if (oldPass.isEmpty())
		{
			messenger.showErrorMessage(ErrorMessage.ENTER_CURRENT_PASSWORD, "", null);
		}
		else if (newPass.isEmpty())
		{
			messenger.showErrorMessage(ErrorMessage.ENTER_NEW_PASSWORD, "", null);
		}
		else if (!newPass.equals(confirmPass))
		{
			messenger.showErrorMessage(ErrorMessage.PASSWORD_DIFFERENT, "", null);
		}
		else
		{
			// confirmPass is only compared, never sent; the request carries the new and current
			// password.
			JsonUtils.addKeyValue(params, "pass", newPass);
			JsonUtils.addKeyValue(params, "current_pass", oldPass);
			updateProfile(params);
		}
	}
}
