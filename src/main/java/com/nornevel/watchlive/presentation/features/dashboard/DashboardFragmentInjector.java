/*
 * Static setters that place each collaborator into the fragment's package-private fields, one
 * setter per field. They must run before the fragment's view is created, because onViewCreated and
 * the click handlers use adapter, router, presenter and loader without null checks.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class DashboardFragmentInjector {
  public static void setAdapter(DashboardFragment instance, DashboardPointsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setUserSession(DashboardFragment instance, AppPreferences userSession) {
    instance.userSession = userSession;
  }

  public static void setDialogs(DashboardFragment instance, DialogManager dialogs) {
    instance.dialogs = dialogs;
  }

  public static void setLoader(DashboardFragment instance, LoadingIndicator loader) {
    instance.loader = loader;
  }

  public static void setRouter(DashboardFragment instance, FragmentNavigator router) {
    instance.router = router;
  }

  public static void setPresenter(DashboardFragment instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
