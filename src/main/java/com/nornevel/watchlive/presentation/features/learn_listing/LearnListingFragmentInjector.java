/*
 * Static setters that place the adapter, session preferences, navigator, image loader and
 * presenter into the fragment's package-visible fields. All of them must run before onViewCreated,
 * which reads the session preferences and, for logged-in users, the adapter and presenter.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class LearnListingFragmentInjector {
  public static void setAdapter(LearnListingFragment instance, LearnListingAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setSessionManager(LearnListingFragment instance,
      AppPreferences sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setNavigator(LearnListingFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setPicasso(LearnListingFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void setPresenter(LearnListingFragment instance, LearnListingPresenter presenter) {
    instance.presenter = presenter;
  }
}
