/*
 * Sends one tracked time span to the API as a WorkManager job. createInputData stores the start
 * and end times in milliseconds under the keys "start" and "end", and doWork reads them back,
 * getting 0 for any missing key. The repository result is mapped to success or failure, so a
 * failed send is not retried.
 */
package com.nornevel.watchlive.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

public class TimeTrackerWorker extends Worker {
    /**
     * Package-private so that TimeTrackerWorkerInjector or the component's inject call can set it.
     */
    ApiRepository apiRepository;

    public TimeTrackerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static Data createInputData(long startTimeMs, long endTimeMs) {
        return new Data.Builder()
            .putLong("start", startTimeMs)
            .putLong("end", endTimeMs)
            .build();
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        long startTrackTimeMs = getInputData().getLong("start", 0);
        long endTrackTimeMs = getInputData().getLong("end", 0);

        // The times are logged in whole seconds through integer division. For example, 1500 ms is
        // logged as 1.
        Logger.log(LogCategory.DEV, "sending track info " +
                        startTrackTimeMs / 1000 + " : " + endTrackTimeMs / 1000);
        WatchLiveApp app = (WatchLiveApp) getApplicationContext();
        // The repository is injected here, not in the constructor, so it must not be used before this
        // line.
        app.getAppComponent().inject(this);

        // Worker.doWork runs on a background thread, so this call waits for the repository's
        // boolean result before the worker finishes.
        boolean success = apiRepository.timeTrack(startTrackTimeMs, endTrackTimeMs);
        return success ? Result.success() : Result.failure();
    }
}
