package com.nornevel.watchlive.presentation.features.tuto;

import android.content.Context;
import android.os.AsyncTask;

import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.MainActivity;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.utils.helpers.CacheFiles;

import java.io.File;
import java.util.Arrays;

/**
 * Gets the pages of a tutorial (0 = app, 1 = rewards) ready under the loader, then opens it. The
 * pages are the images kept in the cache folder CACHE_FOLDER_TUTORIAL (emptied on every language
 * change), in file name order; they are downloaded from the server when none are cached.
 */
public class TutorialImageDownloadTask extends AsyncTask<Void, Void, File[]> {

    private final MainActivity activity;
    private final LoadingIndicator loader;
    private final FragmentNavigator navigator;
    private final int tutoType;
    private final ApiRepository api;

    public TutorialImageDownloadTask(MainActivity activity, LoadingIndicator loader, FragmentNavigator navigator,
                                     AppPreferences session, int tutoType) {
        this.activity = activity;
        this.loader = loader;
        this.navigator = navigator;
        this.tutoType = tutoType;
        // The repository comes from the application component, so the activity's application must
        // be a WatchLiveApp.
        this.api = ((WatchLiveApp) activity.getApplication()).getAppComponent().apiRepository();
    }

    /**
     * The cached pages of a tutorial in order, empty when there are none.
     */
    static File[] tutorialPages(Context context, int tutoType) {
        // listFiles returns null when the folder is missing or unreadable.
        File[] pages = CacheFiles.getNestedCacheFile(context, "CACHE_FOLDER_TUTORIAL", String.valueOf(tutoType)).listFiles();
        if (pages == null) {
            return new File[0];
        }
        // Files sort by path, so order follows file names as text: "10.png" comes before "2.png".
        Arrays.sort(pages);
        return pages;
    }

    @Override
    protected void onPreExecute() {
        loader.show();
    }

    @Override
    protected File[] doInBackground(Void... voids) {
        // Runs off the main thread. It downloads only when nothing is cached, then returns
        // whatever is cached afterwards, possibly still empty.
        if (tutorialPages(activity, tutoType).length == 0) {
            api.downloadTutorial(tutoType);
        }
        return tutorialPages(activity, tutoType);
    }

    @Override
    protected void onPostExecute(File[] pages) {
        loader.hide();
        // Nothing opens when no pages exist or the activity is closing. The loader is hidden
        // either way.
        if (pages.length > 0 && !activity.isFinishing()) {
            navigator.openTutorial(tutoType);
        }
    }
}
