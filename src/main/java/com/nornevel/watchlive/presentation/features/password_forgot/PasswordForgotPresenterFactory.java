/*
 * Gives a public way to build the presenter, whose constructor is package-private. The seven
 * arguments pass through unchanged and in order; the presenter hands context and view to
 * BasePresenter and keeps the rest in its own fields.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class PasswordForgotPresenterFactory {
  public static PasswordForgotPresenter newInstance(Context context, PasswordForgotView view,
      FragmentNavigator navigator, ApiRepository api, DialogManager dialogManager,
      LoadingIndicator loader, AppPreferences store) {
    return new PasswordForgotPresenter(context, view, navigator, api, dialogManager, loader, store);
  }
}
