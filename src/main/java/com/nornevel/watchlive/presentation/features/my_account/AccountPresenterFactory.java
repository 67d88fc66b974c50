/*
 * Lets code outside the package build AccountPresenter, whose constructor is package-private;
 * every argument is passed straight through in the same order.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class AccountPresenterFactory {
	/**
	 * Nothing is checked or cached; each call returns a new presenter.
	 */
	public static AccountPresenter create(Context context, AccountView view, ApiRepository api,
			AppPreferences appPreferences,
			ListPickerLauncher listPickerLauncher, LoadingIndicator progress,
			DialogManager messenger, FragmentNavigator navigator) {
		return new AccountPresenter(context, view, api, appPreferences, listPickerLauncher,
				progress, messenger, navigator);
	}
}
