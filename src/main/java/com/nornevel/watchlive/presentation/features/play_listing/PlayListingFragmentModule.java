/*
 * Provides the listing fragment itself as its PlayListingView.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

public abstract class PlayListingFragmentModule {

    static PlayListingView provideView(PlayListingFragment fragment) {
        return fragment;
    }

}
