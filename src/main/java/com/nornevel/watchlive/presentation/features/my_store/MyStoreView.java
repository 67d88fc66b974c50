/*
 * Callbacks the presenter uses to update the store screen: the user's details, the brand list, and
 * each value picked from a list, from country name through city and retailer to store title.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface MyStoreView extends BaseView {
    void showUser(User user);

    void showBrands(ArrayList<Brand> brands);

    void showCountryName(String countryName);

    void showRetailerName(String retailerName);

    void showStoreTitle(String storeTitle);

    void showCity(String city);

    void showUpdatedUser(User user);
}
