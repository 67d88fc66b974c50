/*
 * Static setters that Dagger-generated code uses to fill the fragment's presenter, navigator,
 * Picasso and adapter fields. Each one only assigns, so all four must run before onViewCreated
 * uses these fields.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class LearnDetailFragmentMembersInjector {
  public static void injectPresenter(LearnDetailFragment instance,
      LearnDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(LearnDetailFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPicasso(LearnDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAdapter(LearnDetailFragment instance, LearnDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
