/*
 * Menu and submenu variants that MenuPresenter passes to its view.
 */
package com.nornevel.watchlive.presentation.features.menu;

public enum MenuItem {
	MENU_NOT_CONNECTED, MENU_CONNECTED_USER_PUBLIC, MENU_CONNECTED_SALES_ASSOCIATE, MENU_CONNECTED_ADMIN, SUBMENU_FHH_ACADEMY, SUBMENU_MY_ACCOUNT
}
