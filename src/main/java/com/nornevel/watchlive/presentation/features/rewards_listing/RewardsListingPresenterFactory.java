/*
 * Passes every argument straight to the constructor in the same order. The view goes to the base
 * presenter. loadRewards uses the repository, session, loader and navigator for the fetch and for
 * clearing user data on a 403, and the dialog manager for the other errors.
 */
package com.nornevel.watchlive.presentation.features.rewards_listing;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

/**
 * Builds the presenter from the outside because its constructor is package-private.
 */
public final class RewardsListingPresenterFactory {
    public static RewardsListingPresenter create(Context context, RewardsListingView view,
                                                 ApiRepository repository, AppPreferences session,
                                                 LoadingIndicator loader, DialogManager dialogs,
                                                 FragmentNavigator navigator) {
        return new RewardsListingPresenter(context, view, repository, session, loader, dialogs, navigator);
    }
}
