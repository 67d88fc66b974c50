package com.nornevel.watchlive.presentation.features.learn_detail;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

/**
 * Contract the learn detail screen fulfils for its presenter.
 */
public interface LearnDetailView extends BaseView {

    /**
     * Receives the full list of detail entries to display at once.
     */
    void showLearnDetails(ArrayList<LearnDetail> learnDetail);

    void showBrand(Brand brand);
}
