/*
 * Static setters that assign WatchLiveApp's package-private fields from outside the class, one
 * setter per field. WatchLiveApp.onCreate reads databaseAssetCopier and sessionTimeTracker right
 * after its inject call, so those setters must have run by then.
 */
package com.nornevel.watchlive;

import com.nornevel.watchlive.session.SessionTimeTracker;
import com.nornevel.watchlive.database.DatabaseAssetCopier;
import com.nornevel.watchlive.di.worker.WorkerInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * Utility class for member injection of {@link WatchLiveApp}.
 */
public final class WatchLiveAppInjector {

  /**
   * Stores the injector that WatchLiveApp.androidInjector later returns.
   */
  public static void setActivityInjector(
      WatchLiveApp watchLiveApp, DispatchingAndroidInjector<Object> activityInjector) {
    watchLiveApp.activityInjector = activityInjector;
  }

  public static void setAppComponent(WatchLiveApp watchLiveApp, WorkerInjector appComponent) {
    watchLiveApp.appComponent = appComponent;
  }

  public static void setDatabaseAssetCopier(WatchLiveApp watchLiveApp, DatabaseAssetCopier databaseAssetCopier) {
    watchLiveApp.databaseAssetCopier = databaseAssetCopier;
  }

  public static void setSessionTimeTracker(WatchLiveApp watchLiveApp, SessionTimeTracker sessionTimeTracker) {
    watchLiveApp.sessionTimeTracker = sessionTimeTracker;
  }
}
