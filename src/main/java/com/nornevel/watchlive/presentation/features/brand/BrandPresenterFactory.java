/*
 * Builds a BrandPresenter by passing its four arguments straight to the package-private
 * constructor, so code reaching only this public method can create one.
 */
package com.nornevel.watchlive.presentation.features.brand;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class BrandPresenterFactory {
    public static BrandPresenter provideBrandPresenter(Context context, BrandView view, ApiRepository api, FragmentNavigator navigator) {
        return new BrandPresenter(context, view, api, navigator);
    }
}
