/*
 * Exposes the dashboard fragment under its DashboardView interface, returning the same instance.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

public abstract class DashboardViewProvider {
    static DashboardView asDashboardView(DashboardFragment dashboardFragment) {
        return dashboardFragment;
    }
}
