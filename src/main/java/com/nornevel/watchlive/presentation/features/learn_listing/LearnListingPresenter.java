/*
 * Loads learn categories for the listing screen and decides which ones the fragment shows.
 * Categories come from a LiveData held by the local learn store. observeLearns passes them through
 * filterByCategory, while observeBrandLearns first keeps only one brand's learns.
 * fetchLearnCategories asks the API for fresh categories and saves them into the local store,
 * which is how the observers receive new data; it then reports success or failure through
 * refreshLearns. The retry counter is shared state between fetch attempts and is reset whenever a
 * fetch finishes.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Category;
import com.nornevel.watchlive.data.entity.LearnCategory;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class LearnListingPresenter extends BasePresenter<LearnListingView> {

    private final ApiRepository repository;
    private final AppPreferences sessionManager;
    private final LearnRepository learnCache;
    private final FragmentNavigator navigator;
    private final LoadingIndicator loader;
    private final LiveData<List<LearnCategoryEntity>> categories;

    /**
     * Counts consecutive non-HTTP failures: the first call plus three retries makes at most four
     * attempts before failure is reported.
     */
    private int retryCount = 0;

    LearnListingPresenter(
        Context context,
        LearnListingView view,
        AppPreferences sessionManager,
        FragmentNavigator navigator,
        ApiRepository repository,
        LoadingIndicator loader,
        LearnRepository learnCache) {
        super(context, view);
        this.sessionManager = sessionManager;
        this.navigator = navigator;
        this.repository = repository;
        this.loader = loader;
        this.learnCache = learnCache;
        // Taken once at construction, so every observe call attaches to the same LiveData
        // instance.
        this.categories = learnCache.getCategories();
    }

    /**
     * Keeps only categories whose name equals a category stored in the preferences, ordered by the
     * stored list rather than by the input. For example, stored [A, B] and input [B, C, A] give
     * [A, B]; a stored name that appears twice adds its match twice.
     */
    private ArrayList<LearnCategoryEntity> filterByCategory(List<LearnCategoryEntity> categories) {
        final ArrayList<Category> categoryListCache = sessionManager.getCategories();
        final ArrayList<LearnCategoryEntity> matchingCategories = new ArrayList<>();
        for (Category storedCategory: categoryListCache) {
            for (LearnCategoryEntity learnCategory: categories) {
                if (learnCategory.getName().equals(storedCategory.getName())) {
                    matchingCategories.add(learnCategory);
                }
            }
        }
        return matchingCategories;
    }

    /**
     * Resetting first means the next pull-to-refresh starts again with a full set of retries.
     */
    private void finishLoading(boolean isSuccess) {
        retryCount = 0;
        view.refreshLearns(isSuccess);
    }

    /**
     * The view inserts an entry into the list it receives, so whatever getBrands returns is
     * changed.
     */
    void loadBrands() {
        view.showBrands(sessionManager.getBrands());
    }

    /**
     * One observer per view: it replaces the earlier one and ends with the view.
     */
    void observeLearns(LifecycleOwner owner) {
        this.categories.removeObservers(owner);
        this.categories.observe(owner, categories -> view.showCategories(filterByCategory(categories)));
    }

    /**
     * Same single-observer rule as observeLearns, with brand filtering before the category filter.
     */
    void observeBrandLearns(Brand brand, LifecycleOwner owner) {
        this.categories.removeObservers(owner);
        this.categories.observe(owner, categories -> {
            for (LearnCategoryEntity category : categories) {
                // Walking backward keeps indexes valid while removing; null learns and learns
                // whose brand id differs from the brand's id, ignoring case, are removed from the
                // emitted lists themselves.
                for (int i = category.getLearns().size() - 1; i >= 0; --i) {
                    if (category.getLearns().get(i) == null
                        || !brand.getId().equalsIgnoreCase(category.getLearns().get(i).getIdMarque())) {
                        category.getLearns().remove(i);
                    }
                }
            }

            // Remove categories without any more learns
            for (int i = categories.size() - 1; i >= 0; --i) {
                if (categories.get(i).getLearns().isEmpty()) {
                    categories.remove(i);
                }
            }

            view.showCategories(filterByCategory(categories));
        });
    }

    /**
     * Success does not call the view with data: saving into learnCache updates the observed
     * LiveData, and finishLoading only stops the refresh and triggers a reload.
     */
    void fetchLearnCategories() {
        repository.fetchBrandsDetails(new ApiRepository.Callback<ArrayList<LearnCategory>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<LearnCategory> result) {
                learnCache.saveCategories(result);
                finishLoading(true);
            }

            @Override
            public void onError(int statusCode, @Nullable Throwable throwable) {
                // A status error ends the fetch; a 403 also signs the user out.
                if (throwable instanceof HttpException) {
                    // manage 403: Logout user
                    if(((HttpException) throwable).code() == 403){
                        clearUserData(loader, repository, sessionManager, navigator);
                    }
                    finishLoading(false);
                } else if (retryCount >= 3) {
                    finishLoading(false);
                } else {
                    retryCount++;
                    fetchLearnCategories();
                }
            }
        });
    }
}
