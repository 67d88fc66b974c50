/*
 * The contract the presenter uses to hand points to the screen; DashboardFragment implements it.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.presentation.base.BaseView;

public interface DashboardView extends BaseView {

    void showPoints(DashboardPoints points);
}
