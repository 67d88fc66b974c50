package com.nornevel.watchlive.presentation.features.dashboard;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.t;

import dagger.internal.Factory;

public final class DashboardPointsAdapterFactory implements Factory<DashboardPointsAdapter> {
  /**
   * Builds the adapter. The constructor keeps only session; context and picasso are not stored.
   */
  public static  DashboardPointsAdapter create(Context context, t picasso,
      AppPreferences session) {
    return new DashboardPointsAdapter(context, picasso, session);
  }
}
