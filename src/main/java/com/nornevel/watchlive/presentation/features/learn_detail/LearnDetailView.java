/*
 * Contract through which LearnDetailPresenter hands the screen a brand for its logo and the list
 * of detail entries. LearnDetailFragment implements it.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface LearnDetailView extends BaseView {

    void showBrand(Brand brand);

    void showLearnDetails(ArrayList<LearnDetail> learnDetails);
}
