/*
 * Sets the fragment's presenter, dialog manager and Picasso fields from outside injection code.
 * The presenter and Picasso must be set before onViewCreated, and the dialog manager before the
 * first reward tap.
 */
package com.nornevel.watchlive.presentation.features.rewards_listing;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.squareup.picasso.Picasso;

public final class RewardsListingFragmentInjector {
    public static void setPresenter(RewardsListingFragment target, RewardsListingPresenter presenter) {
        target.presenter = presenter;
    }

    public static void setDialogs(RewardsListingFragment target, DialogManager dialogs) {
        target.dialogs = dialogs;
    }

    public static void setPicasso(RewardsListingFragment target, Picasso picasso) {
        target.picasso = picasso;
    }
}
