/*
 * Runs the second registration step. It fetches store countries, cities and stores, walks the user
 * through list pickers for country, city, retailer and store, and builds the registration JSON.
 * Each fetch shows the loading indicator and hides it in both callbacks. The countries cache
 * serves both country pickers and the code lookups. The stores fetched for a city feed the
 * retailer picker, the store picker and the store id lookup, so selections must arrive in country,
 * city, retailer, store order.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Country;
import com.nornevel.watchlive.data.entity.Store;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationSecondStepPresenter extends BasePresenter<RegistrationSecondStepView> {
  private final ApiRepository apiService;
  private final AppPreferences session;
  /**
   * Shows a list of strings and reports the chosen position through a callback. Every picker below
   * maps that index back to a string from the same list it passed in.
   */
  private final ListPickerLauncher picker;
  private final LoadingIndicator loadingIndicator;
  private final DialogManager messageDisplayer;
  private final FragmentNavigator navigator;

  /**
   * Cache of store countries, filled by the first successful fetch in either country loader.
   * onCountrySelected and getCountryCode read it and find nothing while it is still empty.
   */
  private ArrayList<Country> countries = new ArrayList<>();
  /**
   * Stores of the last city picked. Each successful onCitySelected fetch replaces it, and the
   * retailer picker, the store picker and getStoreId read it.
   */
  private ArrayList<Store> stores = new ArrayList<>();
  /**
   * Holds the retailer picked in showRetailerPicker; showStorePicker filters
   * stores by it.
   */
  private String selectedRetailer;

  RegistrationSecondStepPresenter(Context context, RegistrationSecondStepView view,
      ApiRepository apiService, AppPreferences session, ListPickerLauncher picker,
      LoadingIndicator loadingIndicator, DialogManager messageDisplayer, FragmentNavigator navigator) {
    super(context, view);
    this.apiService = apiService;
    this.session = session;
    this.picker = picker;
    this.loadingIndicator = loadingIndicator;
    this.messageDisplayer = messageDisplayer;
    this.navigator = navigator;
  }

  void showOptionsPicker(String[] options) {
    // Arrays.asList wraps options without copying, and the callback indexes the same array.
    // Picking position 2 of {"a","b","c"} therefore passes "c" to showOption.
    picker.show(Arrays.asList(options), index -> view.showOption(options[index]));
  }

  /**
   * The cached list is used when it is non-empty, so only the first call, or a call after an empty
   * result, goes to the network.
   */
  void loadCountriesAndShowPicker() {

    if (countries != null && !countries.isEmpty()) {
      showCountryPicker(countries);
    } else {
      loadingIndicator.show();
      apiService.fetchStoreCountries(new ApiRepository.Callback<ArrayList<Country>>() {
        @Override public void onError(int messageCode, @Nullable Throwable error) {
          loadingIndicator.hide();
          // Only an error of type HttpException reporting 403 clears the user data; every other failure just
          // hides the indicator.
          if (error instanceof HttpException && ((HttpException) error).code() == 403) {
            clearUserData(loadingIndicator, apiService, session, navigator);
          }
        }

        @Override public void onSuccess(@NonNull ArrayList<Country> countries) {
          loadingIndicator.hide();
          RegistrationSecondStepPresenter.this.countries = countries;
          showCountryPicker(countries);
        }
      });
    }
  }

  /**
   * Same flow as loadCountriesAndShowPicker, but the pick is reported through
   * showSalesAssociateCountry. Both loaders share one cache, so whichever runs first fills it for
   * the other.
   */
  void loadCountriesAndShowSalesAssociatePicker() {

    if (countries != null && !countries.isEmpty()) {
      showSalesAssociateCountryPicker(countries);
    } else {
      loadingIndicator.show();
      apiService.fetchStoreCountries(new ApiRepository.Callback<ArrayList<Country>>() {
        @Override public void onError(int messageCode, @Nullable Throwable error) {
          loadingIndicator.hide();
          if (error instanceof HttpException && ((HttpException) error).code() == 403) {
            clearUserData(loadingIndicator, apiService, session, navigator);
          }
        }

        @Override public void onSuccess(@NonNull ArrayList<Country> countries) {
          loadingIndicator.hide();
          RegistrationSecondStepPresenter.this.countries = countries;
          showSalesAssociateCountryPicker(countries);
        }
      });
    }
  }

  void onCountrySelected(String selectedCountryName) {

    // A null or empty name shows the CHOOSE_COUNTRY info message and skips the fetch.
    if (selectedCountryName == null || selectedCountryName.isEmpty()){
      messageDisplayer.showInfoMessage(InfoMessage.CHOOSE_COUNTRY, "", null);
      return;
    }

    String code = "";
    boolean found = false;
    // A linear scan by exact name that stops at the first match. If no cached country has this
    // name, code stays empty and the city fetch still runs with it.
    for (int i = 0 ; i< countries.size() && !found ; i++) {
      if (countries.get(i).getPays().equals(selectedCountryName)){
        code = countries.get(i).getCode();
        found = true;
      }
    }
    loadingIndicator.show();
    apiService.fetchStoreCities(code, new ApiRepository.Callback<ArrayList<String>>() {
      @Override public void onError(int messageCode, @Nullable Throwable error) {
        loadingIndicator.hide();
        if (error instanceof HttpException && ((HttpException) error).code() == 403) {
          clearUserData(loadingIndicator, apiService, session, navigator);
        }
      }

      @Override public void onSuccess(@NonNull ArrayList<String> cities) {
        loadingIndicator.hide();
        showCityPicker(cities);
      }
    });
  }

  void onCitySelected(String selectedCityName) {

    if (selectedCityName == null || selectedCityName.isEmpty()){
      messageDisplayer.showInfoMessage(InfoMessage.CHOOSE_CITY, "", null);
      return;
    }

    loadingIndicator.show();
    // Spaces in the city name become '+' before the request, so "Two Words" is sent as
    // "Two+Words". Other characters pass through unchanged.
    apiService.fetchStoreList(selectedCityName.replace(" ", "+"), new ApiRepository.Callback<ArrayList<Store>>() {
      @Override public void onError(int messageCode, @Nullable Throwable error) {
        loadingIndicator.hide();
        if (error instanceof HttpException && ((HttpException) error).code() == 403) {
          clearUserData(loadingIndicator, apiService, session, navigator);
        }
      }

      @Override public void onSuccess(@NonNull ArrayList<Store> stores) {
        loadingIndicator.hide();
        // Caching the stores here lets the retailer step, the store step and getStoreId work later
        // without another fetch.
        RegistrationSecondStepPresenter.this.stores = stores;
        showRetailerPicker(stores);
      }
    });
  }

  void onRetailerSelected(String selectedRetailerName) {

    if (selectedRetailerName == null || selectedRetailerName.isEmpty()){
      messageDisplayer.showInfoMessage(InfoMessage.CHOOSE_RETAILER, "", null);
      return;
    }

    // The argument is only checked for emptiness. The list shown is the city's cached stores
    // filtered by selectedRetailer.
    showStorePicker(stores);
  }

  /**
   * Returns the code of the first cached country whose name matches exactly, or an empty string
   * when none matches or the cache is still empty.
   */
  String getCountryCode(String countryName) {
    for (Country country : countries) {
      if (country.getPays().equals(countryName)) {
        return country.getCode();
      }
    }
    return "";
  }

  private void showCountryPicker(ArrayList<Country> countries){
    ArrayList<String> countryNames = new ArrayList<>();
    for (Country country : countries) {
      countryNames.add(country.getPays());
    }

    picker.show(countryNames, index -> view.showCountry(countryNames.get(index)));
  }

  private void showSalesAssociateCountryPicker(ArrayList<Country> countries){
    ArrayList<String> countryNames = new ArrayList<>();
    for (Country country : countries) {
      countryNames.add(country.getPays());
    }

    picker.show(countryNames, index -> view.showSalesAssociateCountry(countryNames.get(index)));
  }

  /**
   * An empty city list shows the NO_SHOP_AVAILABLE error instead of opening an empty picker.
   */
  private void showCityPicker(ArrayList<String> cities){
    if (cities.isEmpty()) {
      messageDisplayer.showErrorMessage(ErrorMessage.NO_SHOP_AVAILABLE, "", null);
    } else {
      picker.show(cities, index -> view.showCity(cities.get(index)));
    }
  }

  private void showRetailerPicker(ArrayList<Store> stores){
    ArrayList<String> retailers = new ArrayList<>();
    for (Store store : stores) {
      // Removes duplicate retailers while keeping first-seen order: stores whose retailers are A,
      // B, A give the list [A, B].
      if (!retailers.contains(store.getRetailer())){
        retailers.add(store.getRetailer());
      }
    }

    picker.show(retailers, index -> {
      selectedRetailer = retailers.get(index);
      view.showRetailer(retailers.get(index));
    });
  }

  private void showStorePicker(ArrayList<Store> stores){
    ArrayList<String> storeTitles = new ArrayList<>();
    for (int i = 0 ; i < stores.size() ; i++) {
      // Retailers are matched exactly. While selectedRetailer is null no store matches, and the
      // picker receives an empty list.
      if (stores.get(i).getRetailer().equals(selectedRetailer)){
        storeTitles.add(stores.get(i).getTitle());
      }
    }

    picker.show(storeTitles, index -> view.showStore(storeTitles.get(index)));
  }

  void loadBrands(){
    view.showBrands(session.getBrands());
  }

  /**
   * Collects each brand's getId() value, in list order, for the field_marques entry.
   */
  @NonNull
  private ArrayList<String> toBrandNames(ArrayList<Brand> brands) {
    ArrayList<String> brandNames = new ArrayList<>();
    for (Brand brand: brands) {
      brandNames.add(brand.getId());
    }
    return brandNames;
  }

  /**
   * A non-sales-associate always gets an empty store id. Otherwise the first cached store whose
   * title matches, ignoring case, wins, and a title with no match also gives an empty string.
   */
  private String getStoreId(boolean isSalesAssociate, String storeTitle){
    if (!isSalesAssociate)
      return "";

    for (Store store : stores) {
      if (store.getTitle().equalsIgnoreCase(storeTitle))
        return store.getId();
    }
    return "";
  }

  /**
   * Parses baseData as a JSON object and adds this step's fields through JsonUtils. The two
   * branches set different role, status, field_statut and user_type values depending on
   * isSalesAssociate.
   */
  JSONObject createRegistrationJson(String baseData, boolean isSalesAssociate, String storeTitle,
      String generalPublicDescription, String country, ArrayList<Brand> brands) {
    JSONObject json = null;
    try {
      // If baseData is not valid JSON this throws, json stays null, and null is returned.
      json = new JSONObject(baseData);

      JsonUtils.addFieldUndArrayValue(json, "field_id_boutique", getStoreId(isSalesAssociate, storeTitle));
      JsonUtils.addFieldUndIso2(json, "field_country", country);
      if (!isSalesAssociate){
        JsonUtils.addFieldUndDirect(json, "field_role_grand_public", generalPublicDescription);//ordinary user
        JsonUtils.addKeyValue(json, "status", "0");
        JsonUtils.addFieldUndDirect(json, "field_statut", "2");
        JsonUtils.addKeyValue(json, "user_type", "11");
      } else {
        JsonUtils.addFieldUndDirect(json, "field_role_boutique", "sales_associate");
        JsonUtils.addKeyValue(json, "status", "1");
        JsonUtils.addFieldUndDirect(json, "field_statut", "0");
        JsonUtils.addKeyValue(json, "user_type", "7");
      }

      // Brand ids are added as a multi-value field whatever the role.
      JsonUtils.addFieldUndDirectMultiple(json, "field_marques", toBrandNames(brands));

    } catch (JSONException e){
      // The exception is only logged, so a failure after parsing returns the object with the
      // fields added so far.
      Logger.log(LogCategory.JSON, e.getMessage());
    }
    return json;
  }
}
