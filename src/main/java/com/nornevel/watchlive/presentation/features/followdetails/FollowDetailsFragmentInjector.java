/*
 * Static setters that write the navigator and Picasso into FollowDetailsFragment's @Inject fields.
 * Picasso must be set before a show method builds slides, since the slide views load their images
 * through it.
 */
package com.nornevel.watchlive.presentation.features.followdetails;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class FollowDetailsFragmentInjector {
    public static void setNavigator(FollowDetailsFragment target, FragmentNavigator navigator) {
        target.navigator = navigator;
    }

    public static void setPicasso(FollowDetailsFragment target, Picasso picasso) {
        target.picasso = picasso;
    }
}
