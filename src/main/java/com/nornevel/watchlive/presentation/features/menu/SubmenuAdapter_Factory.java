/*
 * Static factory that creates a SubmenuAdapter from a fragment navigator and the session
 * preferences, passing both straight through.
 */
package com.nornevel.watchlive.presentation.features.menu;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class SubmenuAdapter_Factory {

	public static SubmenuAdapter newInstance(FragmentNavigator navigator, AppPreferences appPreferences) {
		return new SubmenuAdapter(navigator, appPreferences);
	}
}
