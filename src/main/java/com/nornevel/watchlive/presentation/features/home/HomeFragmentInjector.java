/*
 * Writes each dependency straight into the matching package-visible field of a HomeFragment, with
 * one static setter per field, so the fragment can be filled without constructor arguments. No
 * value is checked: a null is stored as given, and a later call overwrites an earlier one. All
 * setters have to run before the fragment uses those fields.
 */
package com.nornevel.watchlive.presentation.features.home;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features._shared.FollowAdapter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.MemoryCache;
import com.squareup.picasso.Picasso;

/**
 * Injects this:
 * @see HomeFragment
 */
public final class HomeFragmentInjector {
    public static void setFollowAdapter(HomeFragment target, FollowAdapter value) {
        target.followAdapter = value;
    }

    public static void setSession(HomeFragment target, AppPreferences value) {
        target.session = value;
    }

    public static void setDialogManager(HomeFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setLoadingIndicator(HomeFragment target, LoadingIndicator value) {
        target.loadingIndicator = value;
    }

    public static void setMemoryCache(HomeFragment target, MemoryCache value) {
        target.memoryCache = value;
    }

    public static void setNavigator(HomeFragment target, FragmentNavigator value) {
        target.navigator = value;
    }

    public static void setPicasso(HomeFragment target, Picasso value) {
        target.picasso = value;
    }

    /**
     * The value lands in the field named presenter.
     */
    public static void setHomePresenter(HomeFragment target, HomePresenter value) {
        target.presenter = value;
    }
}
