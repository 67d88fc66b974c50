/*
 * Second registration screen: the user picks one of two mutually exclusive paths, sales associate
 * or not, then fills in the matching country, city, retailer, store, profile option, brands and
 * terms consent. Picker taps are forwarded to the presenter, which reports choices back through
 * the show callbacks. Choosing a country, city or retailer clears the pickers that depend on it.
 * updateNextButton runs again after checkbox toggles, brand selection changes and option choices,
 * and through one shared TextWatcher whenever five pickers change their text. On Next, the
 * presenter combines these values with the step-one JSON string from the arguments, and the
 * navigator opens the third step with the result.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.registration.RegistrationBrandAdapter;
import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;
import com.nornevel.watchlive.utils.helpers.TextLinks;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;
import org.json.JSONObject;

public class RegistrationSecondStepFragment extends BaseFragment
    implements RegistrationSecondStepView, RegistrationBrandAdapter.SelectionListener {

  /**
   * Supplies picker data and builds the outgoing JSON; it must be set before onViewCreated, which
   * calls loadBrands on it.
   */
  RegistrationSecondStepPresenter presenter;

  FragmentNavigator navigator;

  /**
   * One adapter instance backs both brand lists, so a selection made on one path is still held
   * after switching paths and counts in updateNextButton and onNextClick.
   */
  RegistrationBrandAdapter brandAdapter;

  @BindView(R.id.layout_registration_sales_associate)
  LinearLayout mLayoutSalesAssociate;

  @BindView(R.id.layout_registration_not_sales_associate)
  LinearLayout mLayoutNotSalesAssociate;

  @BindView(R.id.layout_not_sales_associate_brand_list)
  LinearLayout mLayoutNotSalesAssociateBrandList;

  @BindView(R.id.tv_general_public_description)
  TextView tvGeneralPublicDescription;

  /**
   * Country picker read on the non-sales-associate path by updateNextButton and onNextClick.
   */
  @BindView(R.id.picker_registration_country)
  WLPickerTitledView mWLPickerCountry;

  @BindView(R.id.checkbox_registration_I_am_sales_associate)
  WLCheckboxView mWLCheckboxSalesAssociate;

  @BindView(R.id.checkbox_registration_I_am_not_sales_associate)
  WLCheckboxView mWLCheckboxNotSalesAssociate;

  @BindView(R.id.picker_registration_retailer)
  WLPickerTitledView mWLPickerSalesAssociateRetailer;

  @BindView(R.id.picker_registration_city)
  WLPickerTitledView mWLPickerSalesAssociateCity;

  @BindView(R.id.picker_registration_store)
  WLPickerTitledView mWLPickerSalesAssociateStore;

  /**
   * Country picker of the sales associate path; a new value here resets city, retailer and store
   * through showSalesAssociateCountry.
   */
  @BindView(R.id.picker_registration_country_not_sales_associate)
  WLPickerTitledView mWLPickerSalesAssociateCountry;

  @BindView(R.id.picker_registration_but_i_am)
  WLPickerTitledView mWLPickerNotSalesAssociateButIAm;

  @BindView(R.id.checkbox_registration_use_info)
  WLCheckboxView mWLCheckboxWillUse;

  @BindView(R.id.checkbox_not_sales_assosiate_registration_use_info)
  WLCheckboxView mCheckboxNotSalesAssociateUseInfo;

  @BindView(R.id.button_next)
  Button mButtonNext;

  @BindView(R.id.text_registration_store_list_brands)
  TextView textviewBrandTitle;

  @BindView(R.id.recyler_registration_store_list_brands)
  RecyclerView mRecyclerBrands;

  @BindView(R.id.recycler_not_sales_associate_brands)
  RecyclerView mRecyclerNotSalesAssociateBrands;

  /**
   * Step-one JSON as a string, read from the "objectToSend" argument in onCreate; it stays null
   * when the fragment has no arguments.
   */
  private String objectJson;

  /**
   * Shared by five pickers in onViewCreated, so any change to their selection text recomputes the
   * Next button.
   */
  private TextWatcher textWatcher;

  /**
   * The JSONObject is stored in its string form under "objectToSend", and onCreate reads it back
   * under the same key.
   */
  public static Fragment newInstance(final JSONObject json) {
    final Fragment fragment = new RegistrationSecondStepFragment();
    final Bundle args = new Bundle();
    args.putString("objectToSend", json.toString());
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Shows exactly one of the two path layouts: true shows the sales associate layout and hides the
   * other, false does the reverse.
   */
  private void setSalesAssociateVisible(final boolean visible) {
    mLayoutSalesAssociate.setVisibility(visible ? View.VISIBLE : View.GONE);
    mLayoutNotSalesAssociate.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showSalesAssociateCountry(final String text) {
    // Resets only when all four pickers are bound; a new country empties the city, retailer and
    // store chosen for the previous one.
    if (mWLPickerSalesAssociateCountry != null && mWLPickerSalesAssociateCity != null
        && mWLPickerSalesAssociateRetailer != null && mWLPickerSalesAssociateStore != null) {
      mWLPickerSalesAssociateCountry.setSelection(text);
      mWLPickerSalesAssociateCity.setSelection("");
      mWLPickerSalesAssociateRetailer.setSelection("");
      mWLPickerSalesAssociateStore.setSelection("");
    }
  }

  /**
   * Next is enabled only when every required field of the checked path is filled and its terms box
   * is ticked. Both paths need at least one selected brand while their brand list is shown.
   */
  void updateNextButton() {
    if (mWLCheckboxNotSalesAssociate.isChecked()) {
      final boolean checkType = mWLPickerNotSalesAssociateButIAm.getValue().isEmpty();
      final boolean checkCountry = mWLPickerCountry.getValue().isEmpty();
      // On this path the brand requirement applies only while the brand list is visible, which
      // showOption allows only for the brand option; with any other option, an empty selection
      // does not block Next.
      final boolean checkBrandList = mLayoutNotSalesAssociateBrandList.getVisibility() == View.VISIBLE
          && brandAdapter.getSelectedBrands().isEmpty();
      final boolean checkTerms = !mCheckboxNotSalesAssociateUseInfo.isChecked();
      mButtonNext.setEnabled(!(checkType || checkCountry || checkBrandList || checkTerms));
    } else {
      // On this path at least one brand is required whether or not the list is visible.
      final boolean checkBrandList = brandAdapter.getSelectedBrands().isEmpty();
      // In the sales associate layout the country is held by mWLPickerSalesAssociateCountry,
      // despite its id.
      final boolean checkCountry = mWLPickerSalesAssociateCountry.getValue().isEmpty();
      final boolean checkCity = mWLPickerSalesAssociateCity.getValue().isEmpty();
      final boolean checkRetailer = mWLPickerSalesAssociateRetailer.getValue().isEmpty();
      final boolean checkStore = mWLPickerSalesAssociateStore.getValue().isEmpty();
      final boolean checkTerms = !mWLCheckboxWillUse.isChecked();
      mButtonNext.setEnabled(!(checkBrandList || checkCountry || checkCity || checkRetailer
          || checkStore || checkTerms));
    }
  }

  @Override
  public void showBrands(final ArrayList<Brand> list) {
    // A null or empty list leaves the adapter unchanged; the check also keeps remove(0) from
    // throwing on an empty list.
    if (list == null || list.size() == 0) {
      return;
    }
    // Removes the first entry from the caller's own list before it reaches the adapter, so [A, B,
    // C] shows B and C.
    list.remove(0);
    brandAdapter.setBrands(list);
  }

  @OnClick(R.id.checkbox_registration_I_am_not_sales_associate)
  public void checkNotSalesAssociate() {
    if (mWLCheckboxNotSalesAssociate == null) {
      return;
    }
    // Toggles this box and sets the other to the opposite, so exactly one path box is checked
    // afterwards; tapping the box that is already checked moves the selection to the other path.
    mWLCheckboxNotSalesAssociate.setChecked(!mWLCheckboxNotSalesAssociate.isChecked());
    mWLCheckboxSalesAssociate.setChecked(!mWLCheckboxNotSalesAssociate.isChecked());
    setSalesAssociateVisible(mWLCheckboxSalesAssociate.isChecked());
    updateNextButton();
  }

  @OnClick(R.id.checkbox_not_sales_assosiate_registration_use_info)
  public void checkNotSalesAssociateUseInfo() {
    mCheckboxNotSalesAssociateUseInfo.setChecked(!mCheckboxNotSalesAssociateUseInfo.isChecked());
    updateNextButton();
  }

  @OnClick(R.id.checkbox_registration_I_am_sales_associate)
  public void checkSalesAssociate() {
    if (mWLCheckboxSalesAssociate == null) {
      return;
    }
    mWLCheckboxSalesAssociate.setChecked(!mWLCheckboxSalesAssociate.isChecked());
    mWLCheckboxNotSalesAssociate.setChecked(!mWLCheckboxSalesAssociate.isChecked());
    setSalesAssociateVisible(mWLCheckboxSalesAssociate.isChecked());
    updateNextButton();
  }

  @OnClick(R.id.checkbox_registration_use_info)
  public void checkUseInfo() {
    mWLCheckboxWillUse.setChecked(!mWLCheckboxWillUse.isChecked());
    updateNextButton();
  }

  @OnClick(R.id.picker_registration_but_i_am)
  public void chooseButIAm() {
    // The chosen option arrives later through showOption, which recomputes the button again; this
    // call only reflects the state before the choice.
    presenter.showOptionsPicker(getResources().getStringArray(R.array.but_I_am));
    updateNextButton();
  }

  @OnClick(R.id.picker_registration_country)
  public void chooseCountry() {
    // Country for the non-sales-associate path; showCountry writes the chosen value into
    // mWLPickerCountry.
    presenter.loadCountriesAndShowPicker();
  }

  @OnClick(R.id.picker_registration_country_not_sales_associate)
  public void chooseSalesAssociateCountry() {
    presenter.loadCountriesAndShowSalesAssociatePicker();
  }

  @OnClick(R.id.picker_registration_city)
  public void chooseSalesAssociateCity() {
    if (mWLPickerSalesAssociateCity == null) {
      return;
    }
    // A tap passes the currently selected country to presenter.onCountrySelected, and a disabled
    // picker ignores it.
    if (mWLPickerSalesAssociateCity.isEnabled()) {
      presenter.onCountrySelected(mWLPickerSalesAssociateCountry.getValue());
    }
  }

  @OnClick(R.id.picker_registration_retailer)
  public void chooseSalesAssociateRetailer() {
    if (mWLPickerSalesAssociateRetailer == null) {
      return;
    }
    // Same pattern one level down: a retailer tap forwards the selected city.
    if (mWLPickerSalesAssociateRetailer.isEnabled()) {
      presenter.onCitySelected(mWLPickerSalesAssociateCity.getValue());
    }
  }

  @OnClick(R.id.picker_registration_store)
  public void chooseSalesAssociateStore() {
    if (mWLPickerSalesAssociateStore == null) {
      return;
    }
    // A store tap forwards the selected retailer.
    if (mWLPickerSalesAssociateStore.isEnabled()) {
      presenter.onRetailerSelected(mWLPickerSalesAssociateRetailer.getValue());
    }
  }

  @Override
  public void showStore(final String text) {
    if (mWLPickerSalesAssociateStore == null) {
      return;
    }
    mWLPickerSalesAssociateStore.setSelection(text);
  }

  @Override
  public void showCity(final String text) {
    if (mWLPickerSalesAssociateCity == null) {
      return;
    }
    if (!text.equalsIgnoreCase(mWLPickerSalesAssociateCity.getValue())) {
      mWLPickerSalesAssociateStore.setSelection("");
    }
    mWLPickerSalesAssociateCity.setSelection(text);
    // Retailer and store are emptied on every city selection, whether or not the city changed.
    mWLPickerSalesAssociateRetailer.setSelection("");
    mWLPickerSalesAssociateStore.setSelection("");
  }

  @Override
  public void showRetailer(final String text) {
    if (mWLPickerSalesAssociateRetailer == null) {
      return;
    }
    mWLPickerSalesAssociateRetailer.setSelection(text);
    // A new retailer empties the store, the last level of the chain.
    mWLPickerSalesAssociateStore.setSelection("");
  }

  @Override
  public void onSelectionChanged() {
    updateNextButton();
  }

  @OnClick(R.id.button_back)
  public void onBackClick() {
    navigator.handleBack();
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle bundle = getArguments();
    if (bundle != null) {
      // The null default keeps objectJson null when the key is absent, and it is passed as is to
      // createRegistrationJson.
      objectJson = bundle.getString("objectToSend", null);
    }
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_registration_second_step, container,false);
  }

  @OnClick(R.id.button_next)
  public void onNextClick() {
    final String country;
    // The country is read from the picker of whichever path is checked.
    if (mWLCheckboxSalesAssociate.isChecked()) {
      country = mWLPickerSalesAssociateCountry.getValue();
    } else {
      country = mWLPickerCountry.getValue();
    }
    // Map the selected profile to the account request type sent to the API
    String accountRequestType = "autre";
    // Options are matched by position in the but_I_am array, which must hold at least five entries
    // unless an earlier one matches, or indexing throws. A value matching none, such as an empty
    // picker on the sales associate path, keeps "autre"; a value equal to butIAmOptions[2] gives
    // "presse".
    final String[] butIAmOptions = getResources().getStringArray(R.array.but_I_am);
    if (mWLPickerNotSalesAssociateButIAm.getValue().equals(butIAmOptions[0])) {
      accountRequestType = "marque";
    } else if (mWLPickerNotSalesAssociateButIAm.getValue().equals(butIAmOptions[1])) {
      accountRequestType = "collectionneur";
    } else if (mWLPickerNotSalesAssociateButIAm.getValue().equals(butIAmOptions[2])) {
      accountRequestType = "presse";
    } else if (mWLPickerNotSalesAssociateButIAm.getValue().equals(butIAmOptions[3])) {
      accountRequestType = "afficionnados";
    } else if (mWLPickerNotSalesAssociateButIAm.getValue()
        .equals(butIAmOptions[4])) {
      accountRequestType = "autre";
    }
    // The presenter receives the store, the profile type, the country passed through
    // getCountryCode and the shared brand selection, along with the sales associate flag,
    // whichever path is active.
    final JSONObject json = presenter
        .createRegistrationJson(objectJson, mWLCheckboxSalesAssociate.isChecked(),
            mWLPickerSalesAssociateStore.getValue(), accountRequestType,
            presenter.getCountryCode(country), brandAdapter.getSelectedBrands());
    navigator.showRegistrationThirdStep(json);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The fragment is the adapter's selection listener, so brand changes reach onSelectionChanged
    // and then updateNextButton.
    brandAdapter.setSelectionListener(this);
    mRecyclerBrands.setAdapter(brandAdapter);
    mRecyclerNotSalesAssociateBrands.setAdapter(brandAdapter);
    this.textWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(final Editable s) {
        updateNextButton();
      }

      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count,
          final int after) {
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before,
          final int count) {
      }
    };
    // The but-I-am picker is not watched here; its changes go through showOption, which updates
    // the button itself.
    mWLPickerCountry.getmTextSelection().addTextChangedListener(textWatcher);
    mWLPickerSalesAssociateCountry.getmTextSelection().addTextChangedListener(textWatcher);
    mWLPickerSalesAssociateCity.getmTextSelection().addTextChangedListener(textWatcher);
    mWLPickerSalesAssociateStore.getmTextSelection().addTextChangedListener(textWatcher);
    mWLPickerSalesAssociateRetailer.getmTextSelection().addTextChangedListener(textWatcher);
    final String htmlLinkPolicy = String.format(
        "<a href=\"%s\">%s</a>",
        "https://portal.example/" + getString(R.string.account_policy_link),
        getString(R.string.account_policy)
    );
    // The "{1}" placeholder of the agreement string becomes %s so that String.format can insert
    // the policy anchor; both terms checkboxes show the same HTML text.
    final String termsChecked = String.format(
            getString(R.string.account_agreement_privacy).replace("{1}", "%s"), htmlLinkPolicy
    );
    TextLinks.setHtmlText(mWLCheckboxWillUse.getmTextName(), termsChecked, getActivity());
    mWLCheckboxWillUse.getmTextName().setOnClickListener(v -> {
    });
    TextLinks.setHtmlText(mCheckboxNotSalesAssociateUseInfo.getmTextName(), termsChecked, getActivity());
    // Brands are requested last, after the adapter is attached to both lists, so showBrands fills
    // an adapter that is already displayed.
    presenter.loadBrands();
  }

  @Override
  public void showCountry(final String text) {
    if (mWLPickerCountry == null) {
      return;
    }
    mWLPickerCountry.setSelection(text);
  }

  @Override
  public void showOption(final String text) {
    if (mWLPickerNotSalesAssociateButIAm == null) {
      return;
    }
    mWLPickerNotSalesAssociateButIAm.setSelection(text);
    // Only the brand option shows the brand list and hides the general description; since
    // updateNextButton requires brands on this path only while the list is visible, this choice
    // changes what Next needs.
    if (text.equals(getString(R.string.account_but_i_am_brand))) {
      tvGeneralPublicDescription.setVisibility(View.GONE);
      mLayoutNotSalesAssociateBrandList.setVisibility(View.VISIBLE);
    } else {
      tvGeneralPublicDescription.setVisibility(View.VISIBLE);
      mLayoutNotSalesAssociateBrandList.setVisibility(View.GONE);
    }
    updateNextButton();
  }
}
