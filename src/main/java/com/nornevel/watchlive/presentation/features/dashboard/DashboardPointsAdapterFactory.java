/*
 * Builds the dashboard adapter, passing the context, Picasso instance and session straight to its
 * package-private constructor.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

public final class DashboardPointsAdapterFactory {
  public static  DashboardPointsAdapter create(Context context, Picasso picasso,
      AppPreferences session) {
    return new DashboardPointsAdapter(context, picasso, session);
  }
}
