/*
 * Static setters that write each injected dependency straight into the listing fragment's
 * package-private fields, with no checks on the values. They must run before onViewCreated, which
 * reads session and, through bindHeader, uses the adapter, router, presenter and, in brand mode,
 * picasso.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class PlayListingMembersInjector {

    public static void setAdapter(final PlayListingFragment instance, final PlayListingAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setSession(final PlayListingFragment instance, final AppPreferences session) {
        instance.session = session;
    }

    public static void setRouter(final PlayListingFragment instance, final FragmentNavigator router) {
        instance.router = router;
    }

    public static void setPicasso(final PlayListingFragment instance, final Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setPresenter(final PlayListingFragment instance, final PlayListingPresenter presenter) {
        instance.presenter = presenter;
    }
}
