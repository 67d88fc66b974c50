/*
 * Static setters that write the fragment's package-private dependency fields directly, so
 * injection code can fill them without constructor arguments.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.loading.LoadingIndicator;

/**
 * Setters for the fragment's injected fields; each must run before onViewCreated, which reads
 * preferences, router and loader.
 */
public final class LearnModuleFragmentInjector {
  /**
   * There is no null check here; a null preferences value only fails later, in onViewCreated, at
   * the getCookie call.
   */
  public static void setPreferences(
      final LearnModuleFragment instance, final AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void setLoader(
      final LearnModuleFragment instance, final LoadingIndicator loader) {
    instance.loader = loader;
  }

  public static void setRouter(final LearnModuleFragment instance,
      final FragmentNavigator router) {
    instance.router = router;
  }

  public static void setPresenter(final LearnModuleFragment instance,
      final LearnModulePresenter presenter) {
    instance.presenter = presenter;
  }
}
