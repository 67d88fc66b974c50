/*
 * Static setters that each write one dependency straight into a package-private @Inject field of
 * FollowFragment. They must all run before onViewCreated, which reads the preferences, adapter,
 * presenter and navigator; a field that was never set is still null at that point.
 */
package com.nornevel.watchlive.presentation.features.follow;

import com.nornevel.watchlive.presentation.features._shared.FollowAdapter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

public final class FollowFragmentInjector {
    public static void setAdapter(FollowFragment target,
                                  FollowAdapter adapter) {
        target.adapter = adapter;
    }

    public static void setRepository(FollowFragment target,
                                     AppPreferences repository) {
        target.repository = repository;
    }

    public static void setNavigator(FollowFragment target, FragmentNavigator navigator) {
        target.navigator = navigator;
    }

    public static void setPicasso(FollowFragment target, Picasso picasso) {
        target.picasso = picasso;
    }

    public static void setPresenter(FollowFragment target, FollowPresenter presenter) {
        target.presenter = presenter;
    }
}
