package com.nornevel.watchlive.utils;

import com.nornevel.watchlive.json.ApiRepository;

public final class TimeTrackerWorkerInjector {
    /**
     * Sets the worker's tracker field from outside the class, which is why the field is
     * package-private.
     */
    public static void injectTracker(TimeTrackerWorker worker, ApiRepository tracker) {
        worker.tracker = tracker;
    }
}
