/*
 * Implemented by the play listing screen. The presenter calls showBrands with the session's brands
 * and refreshPlays with whether a network fetch succeeded.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract the play listing fragment fulfils for its presenter.
 */
public interface PlayListingView extends BaseView {

    void showPlays(List<PlayEntity> plays);

    void showBrands(ArrayList<Brand> brands);

    void refreshPlays(boolean success);
}
