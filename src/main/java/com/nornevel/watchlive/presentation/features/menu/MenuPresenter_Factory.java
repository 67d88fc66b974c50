package com.nornevel.watchlive.presentation.features.menu;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.loading.LoadingIndicator;

import d.b.c_2;

/**
 * Builds a MenuPresenter with the same arguments, in the same order, as its package-private
 * constructor.
 */
public final class MenuPresenter_Factory implements c_2<MenuPresenter> {

	public static MenuPresenter newInstance(Context context, MenuView view, AppPreferences appPreferences, ApiRepository api, LoadingIndicator progressIndicator) {
		return new MenuPresenter(
				context, view, appPreferences, api, progressIndicator
		);
	}
}
