/*
 * Static setters that write each injected dependency straight into the detail fragment's
 * package-private fields, one setter per field, with no checks on the values. The only field not
 * covered is headers, which the fragment builds itself in its constructor.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

/**
 * Field setters used by the injector; they must run before onViewCreated, which reads session,
 * router, loader and dialogs.
 */
public final class PlayDetailMembersInjector {

    /**
     * A null session is stored as given, and onViewCreated would then fail when it calls
     * session.getCookie().
     */
    public static void setSession(PlayDetailFragment instance, AppPreferences session) {
        instance.session = session;
    }

    public static void setDialogs(PlayDetailFragment instance, DialogManager dialogs) {
        instance.dialogs = dialogs;
    }

    public static void setLoader(PlayDetailFragment instance, LoadingIndicator loader) {
        instance.loader = loader;
    }

    public static void setRouter(PlayDetailFragment instance, FragmentNavigator router) {
        instance.router = router;
    }

    public static void setPresenter(PlayDetailFragment instance, PlayDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
