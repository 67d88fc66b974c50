/*
 * Assigns the fragment's package-private presenter, navigator and brand adapter from outside. Each
 * setter only stores its argument, so the presenter and adapter must be set before onViewCreated
 * uses them.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.registration.RegistrationBrandAdapter;

public final class MyStoreFragmentInjector {
  public static void setBrandAdapter(MyStoreFragment instance, RegistrationBrandAdapter brandAdapter) {
    instance.brandAdapter = brandAdapter;
  }

  public static void setNavigator(MyStoreFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setPresenter(MyStoreFragment instance, MyStorePresenter presenter) {
    instance.presenter = presenter;
  }
}
