/*
 * Exposes plays as LiveData built on brandFilter: each new filter value switches to the play
 * repository's list, mapped to either the whole list or the plays of that brand. loadPlays and
 * filterPlaysByBrand only change the filter, and the observed list then updates by itself.
 * fetchPlays asks the network and reports only success or failure to the view through
 * refreshPlays. Brands come straight from the session.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Play;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.database.repository.PlayRepository;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the play listing: brands from preferences, plays from the local table (all of them or
 * those of one brand), refresh from the network, which stores the plays in that table.
 */
public class PlayListingPresenter extends BasePresenter<PlayListingView> {

    private final AppPreferences session;
    private final FragmentNavigator navigator;
    private final ApiRepository repository;
    private final LoadingIndicator loader;

    /**
     * The chosen brand, null for all brands; the observed plays follow it.
     */
    private final MutableLiveData<Brand> brandFilter = new MutableLiveData<>();
    /**
     * Emits nothing until brandFilter gets a first value, so loadPlays or filterPlaysByBrand must
     * be called before observers receive any list.
     */
    private final LiveData<List<PlayEntity>> plays;

    private int retryCount = 0;

    PlayListingPresenter(
        Context context,
        PlayListingView view,
        AppPreferences session,
        FragmentNavigator navigator,
        ApiRepository repository,
        LoadingIndicator loader,
        PlayRepository playRepository) {
        super(context, view);
        this.session = session;
        this.navigator = navigator;
        this.repository = repository;
        this.loader = loader;
        plays = Transformations.switchMap(brandFilter, brand -> Transformations.map(
            playRepository.getPlays(), list -> brand == null ? list : playsOf(brand, list)));
    }

    /**
     * PlayEntity holds only the brand name, so plays are matched to the brand by its title.
     */
    private static List<PlayEntity> playsOf(Brand brand, List<PlayEntity> list) {
        List<PlayEntity> brandPlays = new ArrayList<>();
        for (PlayEntity play : list) {
            // Matching ignores case, so a brand titled Alpha selects plays stored as ALPHA or
            // alpha. Plays with no brand name are never included.
            if (play.getBrand() != null && play.getBrand().equalsIgnoreCase(brand.getTitre())) {
                brandPlays.add(play);
            }
        }
        return brandPlays;
    }

    /**
     * Resets the retry counter so the next fetchPlays starts with a full set of retries.
     */
    private void finishLoading(boolean isSuccess) {
        retryCount = 0;
        view.refreshPlays(isSuccess);
    }

    LiveData<List<PlayEntity>> getPlays() {
        return plays;
    }

    void loadBrands() {
        view.showBrands(session.getBrands());
    }

    void loadPlays() {
        // Setting null still counts as a new value, so it triggers the switch to the unfiltered
        // list. LiveData.setValue must run on the main thread.
        brandFilter.setValue(null);
    }

    void filterPlaysByBrand(Brand brand) {
        brandFilter.setValue(brand);
    }

    void fetchPlays() {
        repository.fetchPlayList(new ApiRepository.Callback<ArrayList<Play>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<Play> result) {
                finishLoading(true);
            }

            @Override
            public void onError(int statusCode, @Nullable Throwable throwable) {
                // HTTP errors are not retried: a 403 also goes through clearUserData, then every
                // HTTP error ends loading as failed. Other failures retry: retryCount goes 0, 1,
                // 2, 3 over the failed calls. The fourth failure, seen with retryCount at 3, ends
                // loading, so at most four requests are made.
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 403) {
                        clearUserData(loader, repository, session, navigator);
                    }
                    finishLoading(false);
                } else if (retryCount >= 3) {
                    finishLoading(false);
                } else {
                    retryCount++;
                    fetchPlays();
                }
            }
        });
    }
}
