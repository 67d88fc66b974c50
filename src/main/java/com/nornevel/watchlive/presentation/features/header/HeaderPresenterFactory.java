/*
 * Builds a HeaderPresenter with its dependencies, taking the view as an untyped value.
 */
package com.nornevel.watchlive.presentation.features.header;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class HeaderPresenterFactory {
    /**
     * The view argument is cast to HeaderView, so anything else throws ClassCastException before
     * the presenter is built.
     */
    public static HeaderPresenter newInstance(Context context, Object view, FragmentNavigator navigator, LoadingIndicator progress, AppPreferences session, ApiRepository notificationRepository) {
        return new HeaderPresenter(context, (HeaderView) view, navigator, progress, session, notificationRepository);
    }
}
