/*
 * Builds a MyStorePresenter from its collaborators, so code outside this package can reach the
 * package-private constructor. Each call returns a new presenter, and nothing is kept or shared
 * between calls.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class MyStorePresenterFactory {
  public static MyStorePresenter create(Context context, MyStoreView view, ApiRepository api, ListPickerLauncher picker, DialogManager dialogManager, LoadingIndicator loader, AppPreferences session, FragmentNavigator navigator) {
    return new MyStorePresenter(context, view, api, picker, dialogManager, loader, session, navigator);
  }
}
