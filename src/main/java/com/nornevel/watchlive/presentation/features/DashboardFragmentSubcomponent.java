/*
 * Declares a Dagger Android injector for DashboardFragment instances, with a nested Builder as its
 * factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {

    interface Builder extends AndroidInjector.Factory<DashboardFragment> {
    }
}
