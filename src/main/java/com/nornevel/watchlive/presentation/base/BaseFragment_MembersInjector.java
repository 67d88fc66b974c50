/*
 * Static setters for BaseFragment's injectable fields, used to fill them from within the same
 * package. Each one only assigns the value passed in.
 */
package com.nornevel.watchlive.presentation.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;

public final class BaseFragment_MembersInjector {
  public static void injectContext(BaseFragment instance, Context context) {
    // Fills the protected context field, which is separate from the context the fragment gets in
    // onAttach.
    instance.context = context;
  }

  /**
   * Fills the package-private fragmentInjector field, the value returned by androidInjector().
   */
  public static void injectFragmentInjector(BaseFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFragmentManager(BaseFragment instance,
      FragmentManager fragmentManager) {
    // Sets the manager that subclasses read through the protected fragmentManager field.
    instance.fragmentManager = fragmentManager;
  }
}
