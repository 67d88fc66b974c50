/*
 * Drives the home screen. It fetches breaking news, homepage follows, brands, dashboard points and
 * brand follows through ApiRepository, and pushes the results, or cached AppPreferences values, to
 * the HomeView. Three flags record which parallel loads have finished. Each load sets its flag on
 * both success and error, then calls checkLoadingComplete, which hides the progress once every
 * required load is in and resets the flags for the next round. Most error callbacks treat an HTTP
 * 403 as a lost session and call clearUserData from BasePresenter.
 */
package com.nornevel.watchlive.presentation.features.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.json.PointType;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Both loadBreakingNews and loadFollows set this one flag, so whichever of the two finishes
     * first satisfies it.
     */
    private boolean listsLoaded = false;
    /**
     * This flag only matters while logged in; checkLoadingComplete ignores it for logged-out
     * sessions.
     */
    private boolean pointsLoaded = false;
    private boolean brandsLoaded = false;

    private final ApiRepository repository;
    private final AppPreferences session;
    private final LoadingIndicator loadingIndicator;
    private final FragmentNavigator navigator;
    /**
     * The same context is also handed to the superclass, and initHome uses it for the root check.
     */
    private Context context;

    HomePresenter(HomeView view,
                  ApiRepository repository,
                  AppPreferences session,
                  LoadingIndicator loadingIndicator,
                  FragmentNavigator navigator,
                  Context context) {
        super(context, view);
        this.context=context;
        this.repository = repository;
        this.session = session;
        this.loadingIndicator = loadingIndicator;
        this.navigator = navigator;
    }

    /**
     * On success nothing is done with the list here. Only the error path acts, clearing user data
     * when the server answers 403.
     */
    void loadLanguages() {
        repository.fetchLanguages(new ApiRepository.Callback<ArrayList<Language>>() {
            @Override
            public void onSuccess(@NonNull final ArrayList<Language> languages) {
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                // code() is the HTTP status of the failed response. Only 403 clears the session;
                // network failures and other statuses are ignored.
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 403) {
                        clearUserData(loadingIndicator, repository, session, navigator);
                    }
                }
            }
        });
    }

    void loadBreakingNews() {
        repository.fetchLatestBreakingNews(new ApiRepository.Callback<List<BreakingNews>>() {
            @Override
            public void onSuccess(@NonNull final List<BreakingNews> breakingNewsList) {
                view.showBreakingNewsList(breakingNewsList);
                listsLoaded = true;
                checkLoadingComplete();
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 403) {
                        clearUserData(loadingIndicator, repository, session, navigator);
                    }
                }
                // The flag is also set on failure, so a failed request cannot leave the progress
                // showing forever.
                listsLoaded = true;
                checkLoadingComplete();
            }
        });
    }

    void loadNotificationBadge() {
        repository.fetchNotificationBadge(new ApiRepository.Callback<NotificationBadge>() {
            @Override
            public void onSuccess(@NonNull final NotificationBadge notificationBadge) {
                // The badge object is not read here. The view is refreshed from the brands stored
                // in the session, and then the navigator is asked to refresh home if it is on top.
                view.showBrands(session.getBrands());
                navigator.updateHomeIfOnTop();
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 403) {
                        clearUserData(loadingIndicator, repository, session, navigator);
                    }
                }
            }
        });
    }

    public void registerDeviceToken(String token) {
        JSONObject jsonObject = new JSONObject();
        // The request body is a JSON object with a single deviceToken field. Neither the reply nor
        // an error is acted on.
        JsonUtils.addKeyValue(jsonObject, "deviceToken", token);

        repository.registerForNotification(jsonObject.toString(), new ApiRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull final String response) {
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
            }
        });
    }

    void removeFollow(Follow follow) {
        // Only breaking-news follows produce a request, which marks that item read by its nid.
        // Other follows send nothing.
        if (follow.isBreakingNews()) {
            repository.markBreakingNewsAsRead(follow.getNid(), new ApiRepository.LoggingCallback<>());
        }
    }

    void trackBrandPageView(Brand brand) {
        repository.addPoints(PointType.POINT_BRAND_PAGE, brand, null);
    }

    void logFollowHomepagePoint(String brandId) {
        ArrayList<Brand> brands = session.getBrands();
        // This is a linear search of the session brands. The first brand whose id equals brandId
        // gets the points. If none matches, no request is made.
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).getId().equals(brandId)) {
                repository.addPoints(PointType.POINT_FOLLOW_HOMEPAGE, brands.get(i), null);
                break;
            }
        }
    }

    void saveBrandId(Brand brand) {
        JSONObject jsonObject = new JSONObject();
        // The body carries only field_id_brand, sent to setNotificationRead. The reply is ignored.
        JsonUtils.addKeyValue(jsonObject, "field_id_brand", brand.getId());

        repository.setNotificationRead(jsonObject.toString(), new ApiRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull final String response) {
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
            }
        });
    }

    /**
     * Progress hides only when all needed loads are done. For example, logged out with lists and
     * brands done, it hides even though points were never fetched. Logged in with points still
     * false, it waits. The flags are reset only when it hides, so a later round starts from all
     * false.
     */
    void checkLoadingComplete() {
        if (listsLoaded && brandsLoaded && (!session.isLoggedIn() || pointsLoaded)) {
            listsLoaded = false;
            pointsLoaded = false;
            brandsLoaded = false;
            view.hideProgress();
        }
    }

    void loadBrands() {
        repository.fetchAllBrands(new ApiRepository.Callback<ArrayList<Brand>>() {
            @Override
            public void onSuccess(@NonNull final ArrayList<Brand> brands) {
                // The fetched list is not passed on. The view gets session.getBrands(), the same
                // source that initHome and the badge callback use.
                view.showBrands(session.getBrands());
                brandsLoaded = true;
                checkLoadingComplete();
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 403) {
                        clearUserData(loadingIndicator, repository, session, navigator);
                    }
                }
                brandsLoaded = true;
                checkLoadingComplete();
            }
        });
    }

    void loadBrandFollows(final Brand brand) {
        // A null brand or id sends no request and shows no indicator.
        if (brand != null && brand.getId() != null) {
            // The indicator shown here is hidden on both success and error. On 403, clearUserData
            // runs before the hide.
            loadingIndicator.show();
            repository.fetchFollowsBrand(brand, new ApiRepository.Callback<ArrayList<Follow>>() {
                @Override
                public void onSuccess(@NonNull final ArrayList<Follow> follows) {
                    loadingIndicator.hide();
                    // The view receives the brand that was requested, not the fetched follows.
                    view.showBrand(brand);
                }

                @Override
                public void onError(int errorCode, @Nullable Throwable throwable) {
                    if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == 403) {
                            clearUserData(loadingIndicator, repository, session, navigator);
                        }
                    }
                    loadingIndicator.hide();
                }
            });
        }
    }

    void showBreakingNews() {
        // While logged out, nothing is shown.
        if (session.isLoggedIn()) {
            view.showBreakingNewsList(session.getLatestBreakingNews());
        }
    }

    void loadDashboardPoints() {
        if (session.isLoggedIn()) {
            // Cached points appear at once, and the fetched points replace them when the request
            // succeeds.
            view.showPoints(session.getDashboardPoints());
            repository.fetchDashboardPoints(new ApiRepository.Callback<DashboardPoints>() {
                @Override
                public void onSuccess(@NonNull final DashboardPoints dashboardPoints) {
                    view.showPoints(dashboardPoints);
                    pointsLoaded = true;
                    checkLoadingComplete();
                }

                @Override
                public void onError(int errorCode, @Nullable Throwable throwable) {
                    if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == 403) {
                            clearUserData(loadingIndicator, repository, session, navigator);
                        }
                    }
                    pointsLoaded = true;
                    checkLoadingComplete();
                }
            });
        } else {
            // While logged out, an empty DashboardPoints is shown and no request is made.
            // pointsLoaded stays false, which checkLoadingComplete tolerates when logged out.
            view.showPoints(new DashboardPoints());
        }
    }

    void loadFollows() {
        repository.fetchFollowsHomepage(new ApiRepository.Callback<ArrayList<Follow>>() {
            @Override
            public void onSuccess(@NonNull final ArrayList<Follow> follows) {
                view.showFollows(follows);
                listsLoaded = true;
                checkLoadingComplete();
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 403) {
                        clearUserData(loadingIndicator, repository, session, navigator);
                    }
                }
                listsLoaded = true;
                checkLoadingComplete();
            }
        });
    }

    void initHome() {
        // The screen is filled synchronously from the session before any network load. The crash
        // reporter is tagged with the user's uid when a user is stored.
        User user = session.getUser();
        if (user != null) {
            com.crashlytics.android.Crashlytics.setUserIdentifier(user.getUid());
        }
        view.showBrands(session.getBrands());
        view.setLoggedIn(session.isLoggedIn());
        view.showFollows(session.getHomepageFollows());

        // SHOW TUTORIAL
        if(session.isLoggedIn() && !session.isTutorialShown()) {
            navigator.startTutorial(0, loadingIndicator, session);
            // The tutorial is marked shown right after it starts, so later calls do not start it
            // again.
            session.setTutorialShown();
            // Four ticks at 150 ms on the computation scheduler complete after about 600 ms, and
            // only then is brand scrolling enabled.
            Observable.interval(150L, TimeUnit.MILLISECONDS, Schedulers.computation()).take(4L).doOnComplete(() -> session.setBrandScrollEnabled(true)).subscribe();

        }
        else if(!session.isTeaserShown()) {
            com.scottyab.rootbeer.RootBeer rootBeer = new com.scottyab.rootbeer.RootBeer(context);

            rootBeer.isRooted();
        }
    }

}
