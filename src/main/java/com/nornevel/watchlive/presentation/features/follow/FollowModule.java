package com.nornevel.watchlive.presentation.features.follow;

/**
 * Binds FollowView to the fragment instance.
 */
public abstract class FollowModule {
    // The fragment itself acts as the view of the follow screen.
    static FollowView provideView(FollowFragment followFragment) {
        return followFragment;
    }
}
