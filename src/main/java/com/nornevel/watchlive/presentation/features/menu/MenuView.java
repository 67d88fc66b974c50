package com.nornevel.watchlive.presentation.features.menu;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.base.BaseView;

/**
 * Contract the menu screen implements so MenuPresenter can draw the menu, report errors and close
 * the submenu.
 */
public interface MenuView extends BaseView {

	/**
	 * Show menu corresponding to the user role.
	 * @param menuItem menu to display
	 * @param preferences persistent data for the current session
	 */
	void showMenu(MenuItem menuItem, AppPreferences preferences);

	/**
	 * Show a message to the user to indicate an error
	 * @param message to display to the user
	 */
	void showError(int message);

	/**
	 * Close second level menu
	 */
	void closeMenuToHome();
}
