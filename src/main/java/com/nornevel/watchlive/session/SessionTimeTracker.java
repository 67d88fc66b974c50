/*
 * Measures how long a logged-in user keeps the app in use: onLogin or onOpened record a start
 * time, and onClosed reads an end time and queues a background job that reports the interval once
 * a network connection is available. The start time lives only in memory, so it is 0 in a new
 * process until onLogin or onOpened sets it.
 */
package com.nornevel.watchlive.session;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nornevel.watchlive.utils.TimeTrackerWorker;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

public class SessionTimeTracker {

  private final AppPreferences appPreferences;
  private final Context context;

  /**
   * Wall-clock milliseconds, shared by onLogin, onOpened and onClosed.
   */
  private long sessionStartTime = 0;

  public SessionTimeTracker(Context context, AppPreferences appPreferences) {
    this.context = context;
    this.appPreferences = appPreferences;
  }

  private boolean isLoggedIn() {
    // Only the token is checked, and SharedPreferencesStore returns "" for a missing token, so no
    // token means not logged in.
    return !appPreferences.getToken().isEmpty();
  }

  private void enqueueTimeTracking(long startTime, long endTime) {
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TimeTrackerWorker.class)
        .setConstraints(constraints)
        .setInputData(TimeTrackerWorker.createInputData(startTime, endTime))
        .build();

    // The work name joins both timestamps, so start 1000 and end 5000 give "1000_5000". Under
    // REPLACE, a request with the same pair supersedes a pending one instead of running twice,
    // while different intervals queue independently.
    WorkManager.getInstance(context).enqueueUniqueWork(
        startTime + "_" + endTime,
        ExistingWorkPolicy.REPLACE,
        request
    );
  }

  public long getCurrentTime() {
    return System.currentTimeMillis();
  }

  public long getSessionStartTime() {
    return sessionStartTime;
  }

  public void onLogin() {
    // Unlike onOpened, this sets the start time without checking the token first.
    sessionStartTime = System.currentTimeMillis();

    // Logs seconds by integer division, so 12345678 ms prints 12345.
    Logger.log(LogCategory.DEV, "track logged in: " + sessionStartTime / 1000);
  }

  public void onClosed() {
    if (isLoggedIn()) {
      long endTime = System.currentTimeMillis();

      Logger.log(LogCategory.DEV, "track closed: " + endTime / 1000);

      enqueueTimeTracking(sessionStartTime, endTime);
    }
  }

  public void onOpened() {
    if (isLoggedIn()) {
      sessionStartTime = System.currentTimeMillis();

      Logger.log(LogCategory.DEV, "track opened: " + sessionStartTime / 1000);
    }
  }
}
