package com.nornevel.watchlive.presentation.features.rewards_listing;

import com.nornevel.watchlive.data.entity.Reward;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

/**
 * Contract the rewards listing fragment fulfils for its presenter.
 */
public interface RewardsListingView extends BaseView {
    /**
     * Receives the brand's full list, which replaces whatever is shown.
     */
    void showRewards(ArrayList<Reward> rewards);
}
