/*
 * Sets the fragment's package-private dependencies from outside its package, one static setter per
 * field. Each must run before the fragment's view is created, because onViewCreated reads the
 * session, api, navigator and picasso right away.
 */
package com.nornevel.watchlive.presentation.features.breakingnews;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

public final class BreakingNewsFragmentInjector {
    public static void setSession(BreakingNewsFragment target, AppPreferences session) {
        target.session = session;
    }

    public static void setNavigator(BreakingNewsFragment target, FragmentNavigator navigator) {
        target.navigator = navigator;
    }

    public static void setApi(BreakingNewsFragment target, ApiRepository api) {
        target.api = api;
    }

    public static void setPicasso(BreakingNewsFragment target, Picasso picasso) {
        target.picasso = picasso;
    }
}
