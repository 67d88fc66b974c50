/*
 * Assigns the header fragment's package-private session, navigator and presenter fields from
 * outside, one static method per field.
 */
package com.nornevel.watchlive.presentation.features.header;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class HeaderFragmentMembersInjector {
    public static void injectSession(HeaderFragment instance, AppPreferences session) {
        instance.session = session;
    }

    public static void injectNavigator(HeaderFragment instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The presenter arrives untyped and is cast here, so passing anything other than a
     * HeaderPresenter throws ClassCastException.
     */
    public static void injectPresenter(HeaderFragment instance, Object presenter) {
        instance.presenter = (HeaderPresenter) presenter;
    }
}
