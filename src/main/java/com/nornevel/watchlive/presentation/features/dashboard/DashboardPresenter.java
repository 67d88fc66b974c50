/*
 * Loads dashboard points for the view. Each call first shows whatever the session holds; only the
 * first call also fetches fresh points from the repository and shows them again. It also resolves
 * brand ids to titles from the session's brand list for the fragment. The loader is shown during
 * the fetch, and a 403 HTTP error clears user data.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;

public class DashboardPresenter extends BasePresenter<DashboardView> {

    private final ApiRepository repository;
    private final AppPreferences session;
    private final LoadingIndicator loader;
    private final FragmentNavigator router;

    /**
     * Null until the first loadPoints; it tells the first call apart from later ones.
     */
    private DashboardPoints points;

    DashboardPresenter(Context context, DashboardView view, ApiRepository repository, AppPreferences session, LoadingIndicator loader, FragmentNavigator router) {
        super(context, view);

        this.repository = repository;
        this.session = session;
        this.loader = loader;
        this.router = router;
    }

    /**
     * Matches ids case-insensitively and returns the first match; null when no brand matches,
     * which makes the fragment drop that entry.
     */
    String findBrandTitle(String id) {
        for (Brand brand : session.getBrands()) {
            if (brand.getId().equalsIgnoreCase(id))
                return brand.getTitre();
        }
        return null;
    }

    void loadPoints() {
        // Later calls only redisplay the session copy and fetch nothing.
        boolean isFirst = this.points == null;

        this.points = session.getDashboardPoints();
        // Shown before the fetch, so the view gets the session data even if the fetch fails; it is
        // passed on without a null check.
        view.showPoints(points);

        if (isFirst) {
            loader.show();

            repository.fetchDashboardPoints(new ApiRepository.Callback<DashboardPoints>() {
                @Override
                public void onError(int statusCode, @Nullable Throwable throwable) {
                    // Only an HttpException with code 403 clears user data; any other failure just
                    // hides the loader.
                    if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == 403) {
                            clearUserData(loader, repository, session, router);
                        }
                    }
                    loader.hide();
                }

                @Override
                public void onSuccess(@NonNull DashboardPoints data) {
                    // The fetched data replaces points but is not written back to the session
                    // here.
                    points = data;
                    loader.hide();

                    view.showPoints(data);
                }
            });
        }
    }
}
