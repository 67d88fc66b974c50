/*
 * Drives the screen where a user chooses their preferred store and brands. It fetches countries,
 * cities and store lists through ApiRepository, turns them into string lists for
 * ListPickerLauncher, and passes each choice back to MyStoreView. The choice narrows step by step,
 * from country to city to retailer to store title, and countries and stores are cached in fields
 * so later steps can reuse them. refreshUser reloads the account, then the countries, then the
 * user's current boutique, chaining callbacks so each step sees the data from the one before.
 * saveMyStore maps the chosen title back to a store id and posts it with brand codes and the
 * opt-in flag. Every failed request hides the loader, and a 403 reply also calls the inherited
 * clearUserData.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Boutique;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Country;
import com.nornevel.watchlive.data.entity.Store;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.loading.LoadingIndicator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStorePresenter extends BasePresenter<MyStoreView> {
    private final ApiRepository api;
    private final ListPickerLauncher picker;
    private final DialogManager dialogManager;
    private final LoadingIndicator loader;
    private final AppPreferences session;
    private final FragmentNavigator navigator;

    /**
     * Id of the user's current boutique, set when loadBoutique succeeds and empty until then;
     * findBoutiqueId returns it when no fetched store matches the title, so saving without a new
     * store choice keeps the old store.
     */
    private String boutiqueId = "";

    /**
     * Countries from the last fetch. loadBoutique reads them to turn a code into a display name,
     * and loadCities reads them to turn a name back into a code; showCountryPicker refetches only
     * while this list is empty.
     */
    private ArrayList<Country> countries = new ArrayList<>();
    private ArrayList<String> cities;
    /**
     * Store list for the last searched city, replaced on each fetch even when the fetch returns
     * nothing; selectStore reuses it while it is non-empty, and findBoutiqueId searches it.
     */
    private ArrayList<Store> stores = new ArrayList<>();

    MyStorePresenter(Context context,
                     MyStoreView view,
                     ApiRepository api,
                     ListPickerLauncher picker,
                     DialogManager dialogManager,
                     LoadingIndicator loader,
                     AppPreferences session,
                     FragmentNavigator navigator) {
        super(context, view);
        this.api = api;
        this.picker = picker;
        this.dialogManager = dialogManager;
        this.loader = loader;
        this.session = session;
        this.navigator = navigator;
    }

    /**
     * Builds display names in the same order as the countries, so the picked position is a valid
     * index into the name list.
     */
    private void showCountries(ArrayList<Country> countries) {
        ArrayList<String> sliderContentList = new ArrayList<>();
        for (Country el : countries) {
            sliderContentList.add(el.getPays());
        }
        picker.show(sliderContentList, position -> {
            view.showCountryName(sliderContentList.get(position));
        });
    }

    /**
     * Lists each retailer name once, in the order first seen; for example, stores from retailers
     * A, B, A give the picker A, B.
     */
    private void showRetailers(ArrayList<Store> stores) {
        ArrayList<String> sliderRetailerList = new ArrayList<>();

        for (Store store : stores) {
            if (!sliderRetailerList.contains(store.getRetailer())) {
                sliderRetailerList.add(store.getRetailer());
            }
        }

        picker.show(sliderRetailerList, position -> {
            view.showRetailerName(sliderRetailerList.get(position));
        });
    }

    /**
     * Offers only the titles of stores whose retailer equals activeRetailer exactly, with case
     * counting.
     */
    private void showStoresInCity(ArrayList<Store> stores, String activeRetailer) {
        ArrayList<String> sliderContentList = new ArrayList<>();

        for (int i = 0; i < stores.size(); i++) {
            if (stores.get(i).getRetailer().equals(activeRetailer))
                sliderContentList.add(stores.get(i).getTitle());
        }

        picker.show(sliderContentList, position -> {
            view.showStoreTitle(sliderContentList.get(position));
        });
    }

    /**
     * Brand ids ["12"] become ["12", "661"], while ["661", "12"] stays as it is, so the fixed code
     * appears only once.
     */
    private ArrayList<String> brandCodes(ArrayList<Brand> brands) {
        ArrayList<String> codes = new ArrayList<>();

        for (Brand b : brands) {
            codes.add(b.getId());
        }

        // brand 661 is always sent along with the selected brands
        if (!codes.contains("661")) {
            codes.add("661");
        }

        return codes;
    }

    /**
     * Compares titles ignoring case and returns the id of the first match.
     */
    private String findBoutiqueId(String boutiqueTitle) {
        for (Store b : stores) {
            if (b.getTitle().equalsIgnoreCase(boutiqueTitle)) {
                return b.getId();
            }
        }
        return boutiqueId;
    }

    /**
     * Fetches the boutique given by the session user's idBoutique, fills in its country name, and
     * attaches it to that same user object before showing it.
     */
    private void loadBoutique() {
        final User user = session.getUser();
        api.fetchStore(user.getIdBoutique(), new ApiRepository.Callback<Boutique>() {
            @Override
            public void onSuccess(@NonNull Boutique el) {
                boolean countryMatchFound = false;
                int index =0;
                String country = "";
                // Scans in a line and stops at the first country whose code equals the boutique's
                // code; with no match, the raw code becomes the country name.
                while (index < countries.size() && countryMatchFound == false) {
                    if (countries.get(index).getCode().equals(el.getCode())) {
                        country = countries.get(index).getPays();
                        countryMatchFound = true;
                    }
                    index++;
                }

                if(countryMatchFound == false) {
                    el.setPays(el.getCode());
                } else {
                    el.setPays(country);
                }

                user.setBoutique(el);
                // Kept so that a later saveMyStore can fall back to it.
                boutiqueId = el.getId();

                // The view is checked because it can be null by the time the reply arrives.
                if (view != null) {
                    view.showUser(user);
                }

                loader.hide();
            }

            @Override
            public void onError(int code, @Nullable Throwable e) {
                // Only a 403 HttpException goes further than this; every other failure just hides
                // the loader.
                loader.hide();

                // catch a 403 error
                if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                    clearUserData(loader, api, session, navigator);
                }
            }
        });
    }

    /**
     * Called by updateUserProfile after the account is parsed. On success it chains into
     * loadBoutique, which needs the countries filled in to name the boutique's country.
     */
    private void loadCountries() {
        loader.show();
        api.fetchStoreCountries(new ApiRepository.Callback<ArrayList<Country>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<Country> data) {
                loader.hide();
                countries = data;
                loadBoutique();
            }

            @Override
            public void onError(int code, @Nullable Throwable e) {
                loader.hide();

                // catch a 403 error
                if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                    clearUserData(loader, api, session, navigator);
                }
            }
        });
    }

    /**
     * Unlike the other fetches, this does not hide the loader on success; it stays up until
     * loadBoutique finishes. Form errors or a reply that fails to parse hide it here.
     */
    private void updateUserProfile() {
        api.getAccountDetails(new ApiRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                // When the reply holds form errors, they are shown and the session user is left
                // unchanged.
                if(JsonUtils.hasFormErrors(data)) {
                    dialogManager.showInfoMessage(InfoMessage.WS_UPDATE_ERROR, JsonUtils.extractFormErrors(data), null);
                    loader.hide();
                } else {
                    try {
                        final User user = session.getUser();
                        user.parseJson(new JSONObject(data));
                        session.setUser(user);

                        // Started before the view is updated; the view calls below run without
                        // waiting for it.
                        loadCountries();

                        if (view != null) {
                            view.showBrands(session.getBrands());
                            view.showUpdatedUser(user);
                        }
                    } catch(JSONException e) {
                        e.printStackTrace();
                        loader.hide();
                    }
                }
            }

            @Override
            public void onError(int code, @Nullable Throwable e) {
                loader.hide();
                // catch a 403 error
                if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                    clearUserData(loader, api, session, navigator);
                }
            }
        });
    }

    /**
     * Shows the fetched city names as they are; the chosen one goes to view.showCity.
     */
    private void showCities(ArrayList<String> data) {
        picker.show(data, position -> {
            view.showCity(data.get(position));
        });
    }

    void showCountryPicker() {
        // Uses the cached list when there is one; otherwise it fetches the countries, caches them
        // and then opens the picker.
        if(countries != null && countries.isEmpty() == false) {
            showCountries(countries);
        }else {
            loader.show();
            api.fetchStoreCountries(new ApiRepository.Callback<ArrayList<Country>>() {
                @Override
                public void onSuccess(@NonNull ArrayList<Country> data) {
                    loader.hide();
                    countries = data;
                    showCountries(data);
                }

                @Override
                public void onError(int code, @Nullable Throwable e) {
                    loader.hide();

                    // catch a 403 error
                    if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                        clearUserData(loader, api, session, navigator);
                    }
                }
            });
        }
    }

    void searchStoresByCity(String city) {
        if(city != null && city.isEmpty() == false) {
            loader.show();
            // Spaces become '+', so "New York" is sent as "New+York".
            api.fetchStoreList(city.replace(" ", "+"), new ApiRepository.Callback<ArrayList<Store>>() {
                @Override
                public void onSuccess(@NonNull ArrayList<Store> data) {
                    loader.hide();
                    stores = data;
                    // An empty result is still cached, so selectStore will fetch again instead of
                    // reusing it.
                    if (data.isEmpty()) dialogManager.showErrorMessage(ErrorMessage.NO_SHOP_AVAILABLE, "", null);
                    else showRetailers(data);
                }

                @Override
                public void onError(int code, @Nullable Throwable e) {
                    loader.hide();

                    // catch a 403 error
                    if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                        clearUserData(loader, api, session, navigator);
                    }
                }
            });
        }else {
            // A null or empty city asks the user to pick one instead of fetching.
            dialogManager.showInfoMessage(InfoMessage.CHOOSE_CITY, "", null);
        }
    }

    void selectStore(String activeRetailer, String city) {
        // A retailer must be chosen first; otherwise the user is asked to choose one.
        if(activeRetailer != null && activeRetailer.isEmpty() == false) {
            if(stores != null && stores.isEmpty() == false) {
                showStoresInCity(stores, activeRetailer);
            }else {
                loader.show();
                // With no stores cached, refetches the city's stores using the same '+' encoding
                // as searchStoresByCity.
                api.fetchStoreList(city.replace(" ", "+"), new ApiRepository.Callback<ArrayList<Store>>() {
                    @Override
                    public void onSuccess(@NonNull ArrayList<Store> data) {
                        loader.hide();
                        stores = data;
                        showStoresInCity(stores, activeRetailer);
                    }

                    @Override
                    public void onError(int code, @Nullable Throwable e) {
                        loader.hide();

                        // catch a 403 error
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            clearUserData(loader, api, session, navigator);
                        }
                    }
                });
            }
        }else {
            dialogManager.showInfoMessage(InfoMessage.CHOOSE_RETAILER, "", null);
        }
    }

    /**
     * Shows the loader here; it is hidden by whichever step of the account, country and boutique
     * chain ends the flow.
     */
    void refreshUser() {
        loader.show();
        updateUserProfile();
    }

    /**
     * country, city and retailer are accepted but never put into the form sent.
     */
    void saveMyStore(String country,
                     String city,
                     String retailer,
                     String boutiqueTitle,
                     ArrayList<Brand> brands,
                     boolean isOptinChecked) {
        // Only the store id, the brand codes and the opt-in flag, sent as "1" or "0", go into the
        // form.
        final JSONObject formData = new JSONObject();
        // Store
        JsonUtils.addFieldUndArrayValue(formData, "field_id_boutique", findBoutiqueId(boutiqueTitle));
        // Brands
        JsonUtils.addFieldUndDirectMultiple(formData, "field_marques", brandCodes(brands));
        // Optin
        JsonUtils.addFieldUndArrayValue(formData, "field_optin", isOptinChecked ? "1" : "0");

        loader.show();

        api.updateAccount(formData, new ApiRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                if(JsonUtils.hasFormErrors(data)) {
                    dialogManager.showInfoMessage(InfoMessage.WS_UPDATE_ERROR, JsonUtils.extractFormErrors(data), null);
                } else {
                    try {
                        final User user = session.getUser();
                        user.fillFromJson(new JSONObject(data));
                        session.setUser(user);

                        // Dismissing the success dialog navigates back.
                        dialogManager.showInfoMessage(InfoMessage.WS_UPDATE_SUCCESS, JsonUtils.extractFormErrors(data), dialog -> {
                            navigator.handleBack();
                        });
                    } catch(JSONException exception) {
                        // A reply that fails to parse skips session.setUser, and no dialog
                        // appears.
                        exception.printStackTrace();
                    }
                }
                // Runs after both branches, so the loader is hidden whatever the reply holds.
                loader.hide();
            }

            @Override
            public void onError(int code, @Nullable Throwable e) {
                // catch a 403 error
                if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                    clearUserData(loader, api, session, navigator);
                }
                loader.hide();
            }
        });
    }

    void loadCities(String country) {
        // Maps the picked display name back to its code from the cached countries; if no name
        // matches, code stays empty and the fetch still runs.
        String code = "";
        if(country != null && country.isEmpty() == false) {
            boolean countryMatchFound = false;
            int index = 0;
            while (index < countries.size() && countryMatchFound == false) {
                if (countries.get(index).getPays().equals(country)) {
                    code = countries.get(index).getCode();
                    countryMatchFound = true;
                }
                index++;
            }
            loader.show();
            api.fetchStoreCities(code, new ApiRepository.Callback<ArrayList<String>>() {
                @Override
                public void onSuccess(@NonNull ArrayList<String> data) {
                    loader.hide();
                    cities = data;
                    showCities(data);
                }

                @Override
                public void onError(int code, @Nullable Throwable e) {
                    loader.hide();

                    // catch a 403 error
                    if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                        clearUserData(loader, api, session, navigator);
                    }
                }
            });
        }else {
            // A null or empty country asks the user to pick one instead of fetching.
            dialogManager.showInfoMessage(InfoMessage.CHOOSE_COUNTRY, "", null);
        }
    }
}
