package com.nornevel.watchlive.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nornevel.watchlive.session.SessionTimeTracker;

/**
 * Counts started activities: the first start opens a tracked session and the last stop closes it.
 * A stop caused by a configuration change (rotation) neither closes nor reopens it.
 */
public class TrackingActivityCallbacks implements Application.ActivityLifecycleCallbacks {

  private final SessionTimeTracker tracker;
  private int startedActivities = 0;
  private boolean changingConfigurations = false;

  public TrackingActivityCallbacks(SessionTimeTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Post-increment compares the count before this start, so only the step from 0 to 1 can open a
    // session.
    if (startedActivities++ == 0 && !changingConfigurations) {
      tracker.onOpened();
    }
    // The flag only spans one stop and the following start.
    changingConfigurations = false;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // On rotation the old activity stops before the new one starts. The count reaches 0 with the
    // flag set, so nothing closes or reopens.
    changingConfigurations = activity.isChangingConfigurations();
    if (--startedActivities == 0 && !changingConfigurations) {
      tracker.onClosed();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
