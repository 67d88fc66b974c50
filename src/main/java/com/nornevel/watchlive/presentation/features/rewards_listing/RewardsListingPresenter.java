/*
 * Fetches one brand's rewards and routes the outcome. The loader is shown for the length of the
 * call, a success goes to the view, and a failure either clears the user data or shows a dialog.
 * The repository callback is the only place the loader is hidden.
 */
package com.nornevel.watchlive.presentation.features.rewards_listing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.data.entity.Reward;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.ArrayList;

/**
 * Loads the rewards of one brand under the loader; a 403 logs the user out, any other failure
 * shows the generic error.
 */
public class RewardsListingPresenter extends BasePresenter<RewardsListingView> {

    private final ApiRepository repository;
    private final AppPreferences session;
    private final LoadingIndicator loader;
    private final DialogManager dialogs;
    private final FragmentNavigator navigator;

    RewardsListingPresenter(Context context, RewardsListingView view, ApiRepository repository,
                            AppPreferences session, LoadingIndicator loader, DialogManager dialogs,
                            FragmentNavigator navigator) {
        super(context, view);
        this.repository = repository;
        this.session = session;
        this.loader = loader;
        this.dialogs = dialogs;
        this.navigator = navigator;
    }

    void loadRewards(String brandId) {
        // Shown before the request, so even a callback that runs at once hides it afterwards.
        loader.show();
        repository.fetchRewards(brandId, new ApiRepository.Callback<ArrayList<Reward>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<Reward> result) {
                // Hidden first in both branches, so it goes away whether or not a view is still
                // attached.
                loader.hide();
                // A late result with no view attached is dropped.
                if (view != null) {
                    view.showRewards(result);
                }
            }

            @Override
            public void onError(int code, @Nullable Throwable t) {
                loader.hide();
                // The code parameter is not used; only an HttpException's own status decides, so a
                // 403 carried any other way shows the generic error.
                if (t instanceof HttpException && ((HttpException) t).code() == 403) {
                    clearUserData(loader, repository, session, navigator);
                } else {
                    dialogs.showErrorMessage(ErrorMessage.ERROR_GENERIC, "", null);
                }
            }
        });
    }
}
