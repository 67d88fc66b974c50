/*
 * loadFollows reads the homepage follows stored in AppPreferences for a brand's id and pushes them
 * to the view. onFollowSelected reports a breaking-news item as read through the API repository.
 */
package com.nornevel.watchlive.presentation.features.follow;

import android.content.Context;

import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;

public class FollowPresenter extends BasePresenter<FollowView> {

    private final AppPreferences repository;
    private final ApiRepository service;

    FollowPresenter(Context context, FollowView followView, AppPreferences repository,
                    FragmentNavigator navigator, ApiRepository service) {
        super(context, followView);
        this.repository = repository;
        this.service = service;
    }

    void loadFollows(Brand brand) {
        view.showFollows(repository.getHomepageFollowsFor(brand.getId()));
    }

    void onFollowSelected(Follow follow) {
        // Only breaking-news follows trigger a call; any other follow causes none. The response
        // goes to a LoggingCallback and is not passed back to the view.
        if (follow.isBreakingNews())
            service.markBreakingNewsAsRead(follow.getNid(), new ApiRepository.LoggingCallback<>());
    }
}
