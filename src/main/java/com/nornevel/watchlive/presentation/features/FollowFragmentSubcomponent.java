/*
 * Declares a Dagger Android injector for FollowFragment, with a nested Builder serving as its
 * factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.follow.FollowFragment;

import dagger.android.AndroidInjector;

public interface FollowFragmentSubcomponent extends AndroidInjector<FollowFragment> {

    interface Builder extends AndroidInjector.Factory<FollowFragment> {
    }
}
