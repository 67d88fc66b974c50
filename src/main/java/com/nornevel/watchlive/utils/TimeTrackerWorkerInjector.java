package com.nornevel.watchlive.utils;

import com.nornevel.watchlive.json.ApiRepository;

public final class TimeTrackerWorkerInjector {
    /**
     * Sets the worker's apiRepository field from outside the class, which is why the field is
     * package-private.
     */
    public static void injectApiRepository(TimeTrackerWorker worker, ApiRepository apiRepository) {
        worker.apiRepository = apiRepository;
    }
}
