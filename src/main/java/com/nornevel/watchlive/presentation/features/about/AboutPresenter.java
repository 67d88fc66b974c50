/*
 * Presenter for the about screen, built by AboutPresenterFactory; its constructor hands the
 * context and view to BasePresenter.
 */
package com.nornevel.watchlive.presentation.features.about;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutView> {

    AboutPresenter(Context context, AboutView view, FragmentNavigator navigator) {
        super(context, view);
    }
}
