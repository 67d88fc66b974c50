package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.dashboard.DashboardFragment;

import d.a.b_2;

/**
 * Injector contract for DashboardFragment, built through its nested Builder.
 */
public interface DashboardFragmentSubcomponent extends b_2<DashboardFragment> {

    interface Builder extends b_2.b_3<DashboardFragment> {
    }
}
