package com.nornevel.watchlive.presentation.features.follow;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;

import d.b.c_2;

public final class FollowPresenterFactory implements c_2<FollowPresenter> {
    /**
     * The navigator is accepted here but the presenter does not keep it.
     */
    public static FollowPresenter provideFollowPresenter(Context context,
                                                         FollowView followView, AppPreferences repository, FragmentNavigator navigator, ApiRepository service) {
        return new FollowPresenter(context, followView, repository, navigator, service);
    }
}
