/*
 * Builds the dependency graph, injects this application's own fields from it, and then runs
 * startup work in a fixed order: database copy, notification channels, WebView settings, analytics
 * and activity lifecycle tracking. The injected dispatching injector is what androidInjector hands
 * out, and getAppComponent exposes the injected component to other code.
 */
package com.nornevel.watchlive;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.nornevel.watchlive.session.SessionTimeTracker;
import com.nornevel.watchlive.database.DatabaseAssetCopier;
import com.nornevel.watchlive.di.worker.AppComponentBuilder;
import com.nornevel.watchlive.di.worker.WorkerInjector;
import com.nornevel.watchlive.utils.TrackingActivityCallbacks;
import com.nornevel.watchlive.utils.helpers.Notifications;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class WatchLiveApp extends Application implements HasAndroidInjector {

  /**
   * Filled through WatchLiveAppInjector during injection and null before onCreate injects.
   */
  WorkerInjector appComponent;
  SessionTimeTracker sessionTimeTracker;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return activityInjector;
  }

  public WorkerInjector getAppComponent() {
    return appComponent;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex.install has to run here, before any class in a secondary dex file is loaded.
    MultiDex.install(this);
  }

  DispatchingAndroidInjector<Object> activityInjector;
  DatabaseAssetCopier databaseAssetCopier;

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection must come first: databaseAssetCopier and sessionTimeTracker below are null until
    // this call fills them.
    AppComponentBuilder.factory().create(this).inject(this);

    // Runs synchronously in onCreate, so it completes before any activity of the app is created.
    databaseAssetCopier.copyFromAssets();

    Notifications.initChannels(this);
    // Turns off remote inspection of WebView content for every WebView in this process.
    WebView.setWebContentsDebuggingEnabled(false);

    // Enable App Center Analytics
    AppCenter.start(
        this, "APP_CENTER_APP_SECRET", Analytics.class);

    // Registered last, once injection has set sessionTimeTracker, so every activity callback
    // shares that one tracker.
    registerActivityLifecycleCallbacks(new TrackingActivityCallbacks(sessionTimeTracker));
  }
}
