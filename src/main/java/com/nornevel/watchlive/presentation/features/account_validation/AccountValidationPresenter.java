/*
 * Loads the data for the account validation screen and passes it to the view. loadValidations
 * requests the pending validations and picks the user's brand from the stored brand list.
 * loadBoutique chains a country-list request into a store request, turns the store's country code
 * into a country name and hands the user to showUser. Any HTTP 403 from these requests goes to
 * clearUserData, and the loading indicator covers only the boutique chain.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Boutique;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Country;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;

import java.util.ArrayList;

public class AccountValidationPresenter extends BasePresenter<AccountValidationView> {

    private final LoadingIndicator              progress;
    private final ApiRepository                 api;
    private final AppPreferences                session;
    private final FragmentNavigator             router;
    /**
     * Written by the first request of loadBoutique and read by the nested one, so each load
     * replaces it.
     */
    private ArrayList<Country> countries = new ArrayList<Country>();

    AccountValidationPresenter(Context context,
                               AccountValidationView view,
                               LoadingIndicator progress,
                               ApiRepository api,
                               AppPreferences session,
                               FragmentNavigator router)
    {
        super(context, view);
        this.api = api;
        this.progress = progress;
        this.session = session;
        this.router = router;
    }

    void                                        loadBoutique() {
        final User user = this.session.getUser();
        // Without a boutique id nothing is fetched and the indicator is never shown.
        if (user.getIdBoutique() == null || user.getIdBoutique().isEmpty()) return;
        progress.show();
        api.fetchStoreCountries(new ApiRepository.Callback<ArrayList<Country>>() {
            @Override
            public void                         onError(int kind, @Nullable Throwable error) {
                if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                    clearUserData(progress, api, session, router);
                }
                // Hidden on every error, so a failed country request also ends the chain without
                // fetching the store.
                progress.hide();
            }

            @Override
            public void                         onSuccess(@NonNull ArrayList<Country> result) {

                countries = result;
                AccountValidationPresenter.this.api.fetchStore(user.getIdBoutique(), new ApiRepository.Callback<Boutique>() {
                    @Override
                    public void onError(int kind, @Nullable Throwable error) {
                        if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                            clearUserData(progress, api, session, router);
                        }
                        progress.hide();
                    }

                    @Override
                    public void onSuccess(@NonNull Boutique boutique) {
                        boolean found = false;
                        String pays = "";
                        // A linear search that stops at the first country whose code equals the
                        // store's code. For example, a store code "FR" that matches a country
                        // entry with code "FR" takes that entry's name, while an unmatched code is
                        // kept as the country text.
                        for (int i = 0; i < countries.size() && !found; i++) {
                            if (countries.get(i).getCode().equals(boutique.getCode())) {
                                found = true;
                                pays = countries.get(i).getPays();
                            }
                        }
                        boutique.setPays((found)? pays:boutique.getCode());
                        // The user object from the session is changed in place before being shown.
                        user.setBoutique(boutique);
                        view.showUser(user);
                        progress.hide();
                    }
                });
            }
        });
    }

    void                                        loadValidations() {

        final User user = this.session.getUser();
        // Only the first comma-separated brand id picks the logo: "12,34" gives "12", and ","
        // splits to an empty array, so the id becomes empty. The request itself receives the full
        // string.
        String[] values = user.getIdMarque().split(",");
        String idMarque = (values.length > 0)? values[0]:"";
        this.api.fetchUserValidation(user.getIdMarque(), user.getUid(), new ApiRepository.Callback<ArrayList<UserValidation>>() {
            @Override
            public void                         onError(int kind, @Nullable Throwable error) {
                // Errors other than 403 are dropped, so the list and its status text stay as they
                // were.
                if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                    clearUserData(progress, api, session, router);
                }
            }

            @Override
            public void                         onSuccess(@NonNull ArrayList<UserValidation> validations) {
                view.showValidations(validations);
            }
        });
        // Runs right after the request is sent, without waiting for its reply, so the brand can
        // appear before the list.
        ArrayList<Brand> brands = this.session.getBrands();
        for(int i = 0; i < brands.size(); i++) {
            if (brands.get(i).getId().equals(idMarque)) {
                this.view.showBrand(brands.get(i));
                break;
            }
        }
    }

}
