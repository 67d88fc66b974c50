package com.nornevel.watchlive.presentation.base;

import androidx.fragment.app.FragmentManager;

import d.a.c_2;

/**
 * Writes the package-private fields of BaseActivity directly, which is why it sits in the same
 * package.
 */
public final class BaseActivity_MembersInjector {
  public static void injectFragmentInjector(BaseActivity instance,
      c_2<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFragmentManager(BaseActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
