/*
 * Assigns BrandFragment's package-private dependencies, one setter per field on an existing
 * instance. They must all run before the fragment binds a brand or handles a tap, because
 * bindBrand and the click handlers use these fields directly.
 */
package com.nornevel.watchlive.presentation.features.brand;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class BrandFragmentMembersInjector {
    public static void injectUserSession(BrandFragment instance, AppPreferences userSession) {
        instance.userSession = userSession;
    }

    public static void injectNavigator(BrandFragment instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPicasso(BrandFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectPresenter(BrandFragment instance, BrandPresenter presenter) {
        instance.presenter = presenter;
    }
}
