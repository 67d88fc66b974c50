/*
 * Declares what HomePresenter calls on the home screen: follows, breaking news, one brand, all
 * brands, dashboard points, hiding progress and the logged-in flag. HomePresenter calls
 * hideProgress only once its tracked loads have all finished.
 */
package com.nornevel.watchlive.presentation.features.home;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends BaseView {
    void showFollows(ArrayList<Follow> follows);
    void showBreakingNewsList(List<BreakingNews> breakingNewsList);
    void showBrand(Brand brand);
    void showBrands(ArrayList<Brand> brands);
    void showPoints(DashboardPoints points);
    void hideProgress();
    void setLoggedIn(boolean state);
}
