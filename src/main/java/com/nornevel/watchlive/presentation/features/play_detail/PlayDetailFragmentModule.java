/*
 * Provides the detail fragment itself as its PlayDetailView.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

public abstract class PlayDetailFragmentModule {

    static PlayDetailView provideView(PlayDetailFragment fragment) {
        return fragment;
    }

}
