/*
 * Creates SplashPresenter through its package-private constructor, forwarding all eight arguments,
 * so injection code in this package has a static creation point.
 */
package com.nornevel.watchlive.presentation.features.splash;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

public final class SplashPresenter_Factory {
  /**
   * The picasso value is passed through but not kept by the presenter.
   */
  public static SplashPresenter newInstance(Context context, SplashView view, ApiRepository repository,
      AppPreferences preferences, DialogManager dialogManager, FragmentNavigator navigator,
      LoadingIndicator loadingIndicator, Picasso picasso) {
    // dialogManager comes before navigator here, matching the constructor's parameter order.
    return new SplashPresenter(context, view, repository, preferences, dialogManager, navigator, loadingIndicator, picasso);
  }
}
