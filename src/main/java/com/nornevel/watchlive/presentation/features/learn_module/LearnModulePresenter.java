/*
 * Presenter for the lesson screen; it passes the context and view up to BasePresenter.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

import android.content.Context;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;

public class LearnModulePresenter extends BasePresenter<LearnModuleView> {

    LearnModulePresenter(Context context, LearnModuleView view, FragmentNavigator router) {
        super(context, view);
    }
}
