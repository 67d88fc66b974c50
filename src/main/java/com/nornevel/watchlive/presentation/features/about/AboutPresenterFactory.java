/*
 * Creates an AboutPresenter from outside the package, since the presenter's constructor is
 * package-private; the arguments pass through unchanged.
 */
package com.nornevel.watchlive.presentation.features.about;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class AboutPresenterFactory {

    public static AboutPresenter create(Context context, AboutView view, FragmentNavigator navigator) {
        return new AboutPresenter(context, view, navigator);
    }
}
