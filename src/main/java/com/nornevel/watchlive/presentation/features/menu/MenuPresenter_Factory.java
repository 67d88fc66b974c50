/*
 * Builds MenuPresenter from its five dependencies for code outside this package, passing the
 * arguments straight through in the same order.
 */
package com.nornevel.watchlive.presentation.features.menu;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class MenuPresenter_Factory {

	public static MenuPresenter newInstance(Context context, MenuView view, AppPreferences appPreferences, ApiRepository api, LoadingIndicator progressIndicator) {
		return new MenuPresenter(
				context, view, appPreferences, api, progressIndicator
		);
	}
}
