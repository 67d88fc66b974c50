/*
 * Supplies the fragment as its DashboardView through DashboardViewProvider, and fails with a
 * null-check error if that returns null.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import dagger.internal.Preconditions;

public final class DashboardViewFactory {
  public static DashboardView provideDashboardView(DashboardFragment instance) {
    return Preconditions.checkNotNull(DashboardViewProvider.asDashboardView(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
