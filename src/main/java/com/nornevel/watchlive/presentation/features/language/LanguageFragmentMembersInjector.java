/*
 * Static setters that Dagger-generated code uses to fill the fragment's package-private dependency
 * fields, one method per field. Each one only assigns, so they must run before the fragment uses
 * its presenter, navigator or cache.
 */
package com.nornevel.watchlive.presentation.features.language;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class LanguageFragmentMembersInjector {
  public static void injectPresenter(LanguageFragment instance,
      LanguagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(LanguageFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCache(LanguageFragment instance, AppPreferences cache) {
    instance.cache = cache;
  }

  public static void injectPicasso(LanguageFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
