/*
 * Display callbacks the account presenter uses: show a user, show a chosen gender, flag no
 * connection.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.base.BaseView;

public interface AccountView extends BaseView {
	void showUser(User user);

	void showSelection(String gender);

	void showNoInternetAlert();
}
