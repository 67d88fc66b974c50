/*
 * Injector for the app object that also exposes the graph's AppPreferences and ApiRepository and
 * can inject a TimeTrackerWorker.
 */
package com.nornevel.watchlive.di.worker;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.utils.TimeTrackerWorker;
import com.nornevel.watchlive.session.AppPreferences;

import dagger.android.AndroidInjector;

public interface WorkerInjector extends AndroidInjector<WatchLiveApp> {

    public abstract class Builder extends AndroidInjector.Builder<WatchLiveApp> {
    }

    AppPreferences appPreferences();

    /**
     * The caller creates the worker and passes it here so the graph can set its injected fields on
     * that existing instance.
     */
    void inject(TimeTrackerWorker worker);

    /** The graph's ApiRepository, for objects built outside injection. */
    ApiRepository apiRepository();

}
