/*
 * Chooses which menu variant the view shows from the session's login state and user role, and
 * signs the user out. signOut asks the API to log out while the loading indicator is shown. On
 * success, or on an HTTP 406 error, resetSession wipes the stored session and tells the view to
 * show the logged-out menu and go back home. Any other failure leaves the session as it was and
 * shows an error message. unregisterDeviceToken separately sends this device's push token to the
 * API for removal.
 */
package com.nornevel.watchlive.presentation.features.menu;

import static com.nornevel.watchlive.presentation.features.menu.MenuItem.MENU_CONNECTED_ADMIN;
import static com.nornevel.watchlive.presentation.features.menu.MenuItem.MENU_CONNECTED_SALES_ASSOCIATE;
import static com.nornevel.watchlive.presentation.features.menu.MenuItem.MENU_CONNECTED_USER_PUBLIC;
import static com.nornevel.watchlive.presentation.features.menu.MenuItem.MENU_NOT_CONNECTED;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.model.PushyDeviceCredentials;

import org.hautehorlogerie.watchlive.R;
import org.json.JSONObject;

public class MenuPresenter extends BasePresenter<MenuView> {

	private final AppPreferences session;
	private final NotificationManager notificationManager;
	private final ApiRepository api;
	private final LoadingIndicator progressIndicator;
	private final Context context;

	/**
	 * Package-private, so code outside this package builds it through MenuPresenter_Factory; the
	 * notification service is looked up once here for later use by resetSession.
	 */
	MenuPresenter(
			Context context,
			MenuView view,
			AppPreferences session,
			ApiRepository api,
			LoadingIndicator progressIndicator
	) {
		super(context, view);
		this.session = session;
		this.api = api;
		this.progressIndicator = progressIndicator;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.context = context;
	}

	/**
	 * Role strings match exactly: a logged-in user with role "7" gets the sales-associate menu,
	 * "5" gets the admin menu, and any other value, such as "3", gets the public menu.
	 */
	public void updateMenu() {
		if (!session.isLoggedIn()) {
			view.showMenu(MENU_NOT_CONNECTED, session);
		} else {
			// role ids of the current user
			switch (session.getUser().getRole()) {
				case "5":
					view.showMenu(MENU_CONNECTED_ADMIN, session);
					break;
				case "7":
					view.showMenu(MENU_CONNECTED_SALES_ASSOCIATE, session);
					break;
				default:
					view.showMenu(MENU_CONNECTED_USER_PUBLIC, session);
					break;
			}
		}
	}

	public void signOut() {
		progressIndicator.show();
		// The indicator shown above is hidden on every callback path, whether the call succeeds or
		// fails.
		api.logout(new ApiRepository.Callback<String>() {
			@Override
			public void onSuccess(@NonNull String response) {
				progressIndicator.hide();
				resetSession();
			}

			@Override
			public void onError(int code, @Nullable Throwable error) {
				// An HTTP 406 reply is handled like success, so the local session is still
				// cleared.
				if (error instanceof HttpException && (((HttpException) error).code() == 406)) {
					progressIndicator.hide();
					resetSession();
				} else {
					int message;
					// Timeouts and unknown hosts get the no-internet text; any other error,
					// including a null one, gets the sign-out failure text and leaves the user
					// logged in.
					if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
						message = R.string.message_no_internet;
					} else {
						message = R.string.message_sign_out_fail_desc;
					}
					view.showError(message);
					progressIndicator.hide();
				}
			}
		});
	}

	private void resetSession() {
		// The session is emptied before showMenu runs, so the view receives preferences that
		// already hold a blank user, empty cookie and token, and push turned off.
		notificationManager.cancelAll();
		session.setDashboardPoints(new DashboardPoints());
		session.setCookie("");
		session.setToken("");
		session.setPushEnabled(false);
		session.setUser(new User());
		view.showMenu(MENU_NOT_CONNECTED, session);
		view.closeMenuToHome();
	}

	public void unregisterDeviceToken() {
		JSONObject data = new JSONObject();
		// May be null, which makes unregisterDeviceToken do nothing.
		PushyDeviceCredentials deviceCredentials = Pushy.getDeviceCredentials(context);
		if (deviceCredentials != null) {
			// The request body is a JSON object with the single key deviceToken; neither callback
			// acts on the reply.
			JsonUtils.addKeyValue(data, "deviceToken", deviceCredentials.token);
			api.unregisterForNotification(data.toString(), new ApiRepository.Callback<String>() {
				@Override
				public void onSuccess(@NonNull String response) {
				}

				@Override
				public void onError(int code, @Nullable Throwable error) {
				}
			});
		}
	}
}
