/*
 * Creates the detail screen's presenter by passing the context and view to BasePresenter; it adds
 * no behaviour of its own.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import android.content.Context;

import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public class PlayDetailPresenter extends BasePresenter<PlayDetailView> {

    /**
     * Package-private, so it is built from within this package, as by PlayDetailPresenterFactory.
     */
    PlayDetailPresenter(final Context context, final PlayDetailView view, final FragmentNavigator router) {
        super(context, view);
    }
}
