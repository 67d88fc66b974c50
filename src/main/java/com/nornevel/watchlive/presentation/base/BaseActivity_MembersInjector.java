/*
 * Static setters that write into BaseActivity's injectable fields. They sit in the same package
 * because fragmentInjector is package-private, and each one only assigns the given value without
 * any checks.
 */
package com.nornevel.watchlive.presentation.base;

import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivity_MembersInjector {
  public static void injectFragmentInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // This is the value androidInjector() later returns.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFragmentManager(BaseActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
