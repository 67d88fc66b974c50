package com.nornevel.watchlive.presentation.features.menu;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import d.b.c_2;

/**
 * Builds a SubmenuAdapter from a navigator and the session preferences.
 */
public final class SubmenuAdapter_Factory implements c_2<SubmenuAdapter> {

	public static SubmenuAdapter newInstance(FragmentNavigator navigator, AppPreferences appPreferences) {
		return new SubmenuAdapter(navigator, appPreferences);
	}
}
