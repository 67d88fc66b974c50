/*
 * Callbacks the listing presenter uses to push brands, categories and fetch results to the screen.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface LearnListingView extends BaseView {

    /**
     * Receives the filtered categories; null or empty makes the screen show its empty placeholder.
     */
    void showCategories(List<LearnCategoryEntity> categories);

    void refreshLearns(boolean success);

    void showBrands(ArrayList<Brand> brands);
}
