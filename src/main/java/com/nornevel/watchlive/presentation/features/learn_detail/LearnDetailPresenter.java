/*
 * Feeds the learn detail screen. showBrandByCode finds the matching brand among the cached brands.
 * loadDetails fetches the detail entries of a Learn and passes them to the view while a loading
 * indicator is shown.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import java.util.ArrayList;

public class LearnDetailPresenter extends BasePresenter<LearnDetailView> {

    private final ApiRepository apiClient;
    private final AppPreferences cache;
    private final LoadingIndicator progressView;

    LearnDetailPresenter(Context context, LearnDetailView view, ApiRepository apiClient, AppPreferences cache, LoadingIndicator progressView, FragmentNavigator navigator) {
        super(context, view);
        this.apiClient = apiClient;
        this.cache = cache;
        this.progressView = progressView;
    }

    /* MVP VIEW METHODS */

    void showBrandByCode(String code) {
        // Linear scan over the cached brands in which the first id equal to the code, ignoring
        // case, wins. With no match the view is never called, and the logo stays as it was.
        for(Brand brand : cache.getBrands()) {
            if (brand.getId().equalsIgnoreCase(code)) {
                view.showBrand(brand);
                break;
            }
        }
    }

    /* REMOTE METHODS */

    void loadDetails(Learn learn) {
        // Both callbacks hide the indicator. On error the view receives nothing, so the list stays
        // as it was and no message is shown.
        progressView.show();
        apiClient.fetchLearnDetail(learn, new ApiRepository.Callback<ArrayList<LearnDetail>>() {
            @Override
            public void onError(int statusApi, @Nullable Throwable error) {
                progressView.hide();
            }

            @Override
            public void onSuccess(@NonNull ArrayList<LearnDetail> learnDetails) {
                // show details
                progressView.hide();
                view.showLearnDetails(learnDetails);
            }
        });
    }
}
