/*
 * Declares the fragment itself as the listing view.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

public abstract class LearnListingViewModule {

    static LearnListingView provideView(LearnListingFragment fragment) {
        return fragment;
    }
}
