/*
 * Builds a FollowPresenter from its five dependencies. The presenter's constructor is
 * package-private, so code outside this package creates presenters through this static method.
 */
package com.nornevel.watchlive.presentation.features.follow;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;

public final class FollowPresenterFactory {
    public static FollowPresenter provideFollowPresenter(Context context,
                                                         FollowView followView, AppPreferences repository, FragmentNavigator navigator, ApiRepository service) {
        return new FollowPresenter(context, followView, repository, navigator, service);
    }
}
