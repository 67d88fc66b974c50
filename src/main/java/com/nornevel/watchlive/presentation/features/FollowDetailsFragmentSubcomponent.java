/*
 * Declares a Dagger Android injector for FollowDetailsFragment instances, whose nested Builder
 * acts as the injector factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.followdetails.FollowDetailsFragment;

import dagger.android.AndroidInjector;

public interface FollowDetailsFragmentSubcomponent extends AndroidInjector<FollowDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<FollowDetailsFragment> {
    }
}
