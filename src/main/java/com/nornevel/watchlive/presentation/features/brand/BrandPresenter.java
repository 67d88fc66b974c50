/*
 * Presenter for the brand screen. Its only action sends follow points to the API repository when
 * BrandFragment.follow runs for a logged-in user. Context and view go to BasePresenter, and api is
 * kept for trackBrandFollow.
 */
package com.nornevel.watchlive.presentation.features.brand;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.PointType;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public class BrandPresenter extends BasePresenter<BrandView> {

    private final ApiRepository api;

    BrandPresenter(Context context, BrandView view, ApiRepository api, FragmentNavigator navigator) {
        super(context, view);
        this.api = api;
    }

    void trackBrandFollow(Brand brand) {
        api.addPoints(PointType.POINT_FOLLOW_BRAND_LISTING, brand, null);
    }

}
