package com.nornevel.watchlive.presentation.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import d.a.c_2;

public final class BaseFragment_MembersInjector {
  public static void injectContext(BaseFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Fills the package-private fragmentInjector field, the value returned by m().
   */
  public static void injectFragmentInjector(BaseFragment instance,
      c_2<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFragmentManager(BaseFragment instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
