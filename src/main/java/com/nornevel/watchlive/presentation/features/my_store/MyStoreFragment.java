/*
 * Shows and edits the user's store through cascading country, city, retailer and store pickers, a
 * brand list and an opt-in checkbox whose label carries a policy link. A tap on an enabled picker
 * asks the presenter for choices using the values already picked, and the presenter answers
 * through the show methods, which clear the dependent pickers when a value changes. Presenter and
 * brand adapter must be assigned before onViewCreated, which uses both and starts a user refresh.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.registration.RegistrationBrandAdapter;
import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.utils.helpers.TextLinks;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

public class MyStoreFragment extends BaseFragment implements MyStoreView {
	MyStorePresenter presenter;

	FragmentNavigator navigator;

	@BindView(R.id.picker_my_store_country)
	WLPickerTitledView mWLPickerSalesAssociateCountry;

	@OnClick(R.id.picker_my_store_country)
	public void chooseSalesAssociateCountry() {
		// A disabled picker ignores the tap; every picker has the same guard.
		if (mWLPickerSalesAssociateCountry.isEnabled()) {
			presenter.showCountryPicker();
		}
	}

	@BindView(R.id.picker_my_store_city)
	WLPickerTitledView mWLPickerSalesAssociateCity;

	@OnClick(R.id.picker_my_store_city)
	public void chooseSalesAssociateCity() {
		if (mWLPickerSalesAssociateCity.isEnabled()) {
			// City choices depend on the country currently shown.
			presenter.loadCities(mWLPickerSalesAssociateCountry.getValue());
		}
	}

	@BindView(R.id.picker_my_store_store)
	WLPickerTitledView mWLPickerSalesAssociateStore;

	@OnClick(R.id.picker_my_store_store)
	public void chooseSalesAssociateStore() {
		if (mWLPickerSalesAssociateStore.isEnabled()) {
			// Store choices use both the retailer and the city values.
			presenter.selectStore(mWLPickerSalesAssociateRetailer.getValue(), mWLPickerSalesAssociateCity.getValue());
		}
	}

	@BindView(R.id.picker_my_store_retailer)
	WLPickerTitledView mWLPickerSalesAssociateRetailer;

	@OnClick(R.id.picker_my_store_retailer)
	public void chooseSalesAssociateRetailer() {
		if (mWLPickerSalesAssociateRetailer.isEnabled()) {
			// Tapping the retailer picker searches stores by city, so the request carries only the
			// city value.
			presenter.searchStoresByCity(mWLPickerSalesAssociateCity.getValue());
		}
	}

	@BindView(R.id.recyclerview_brands)
	RecyclerView recyclerViewBrands;

	RegistrationBrandAdapter brandAdapter;

	@BindView(R.id.checkbox_store_use_info)
	WLCheckboxView mWLCheckboxWillUse;

	@OnClick(R.id.checkbox_store_use_info)
	public void checkUseInfo() {
		mWLCheckboxWillUse.setChecked(!mWLCheckboxWillUse.isChecked());
	}

	@BindView(R.id.text_my_store_desc)
	TextView mTextDesc;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_store, container, false);
	}

	@Override
	public void onDestroyView() {
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The brand adapter is attached here, once the view exists.
		recyclerViewBrands.setAdapter(brandAdapter);

		String url = String.format("<a href=\"%s\">%s</a>",
				"https://web.example/" + getString(R.string.account_policy_link),
				getString(R.string.account_policy));

		// The agreement text marks its insert point with {1}, which becomes %s so String.format
		// can drop in the anchor: "Accept {1}" becomes "Accept <a href=…>policy</a>".
		String longDesc = String.format(getString(R.string.account_agreement_privacy).replace("{1}", "%s"), url);
		TextLinks.setHtmlText(mWLCheckboxWillUse.getmTextName(), longDesc, getActivity());

		presenter.refreshUser();
	}

	@Override
	public void showCountryName(String name) {
		// Names are compared ignoring case, so "France" over "FRANCE" keeps city, store and
		// retailer; a different country clears all three before the new name is shown.
		if (!name.equalsIgnoreCase(mWLPickerSalesAssociateCountry.getValue()))
		{
			mWLPickerSalesAssociateCity.setSelection("");
			mWLPickerSalesAssociateStore.setSelection("");
			mWLPickerSalesAssociateRetailer.setSelection("");
		}

		mWLPickerSalesAssociateCountry.setSelection(name);
	}

	@Override
	public void showCity(String name) {
		// A new city clears store and retailer but keeps the country.
		if (!name.equalsIgnoreCase(mWLPickerSalesAssociateCity.getValue()))
		{
			mWLPickerSalesAssociateStore.setSelection("");
			mWLPickerSalesAssociateRetailer.setSelection("");
		}

		mWLPickerSalesAssociateCity.setSelection(name);
	}

	@Override
	public void showRetailerName(String name) {
		if (!name.equalsIgnoreCase(mWLPickerSalesAssociateRetailer.getValue()))
		{
			mWLPickerSalesAssociateStore.setSelection("");
		}

		mWLPickerSalesAssociateRetailer.setSelection(name);
	}

	@Override
	public void showStoreTitle(String title) {
		mWLPickerSalesAssociateStore.setSelection(title);
	}

	@Override
	public void showUpdatedUser(User user) {
		// idMarque is a comma-separated code list: "3,7" selects codes "3" and "7", and null
		// leaves the brand selection untouched. The checkbox is checked only for optin "1", so
		// null or any other value unchecks it.
		if(user.getIdMarque() != null){
			String[] brandIds = user.getIdMarque().split(",");
			brandAdapter.selectBrandsByCodes(brandIds);
		}
		mWLCheckboxWillUse.setChecked("1".equals(user.getOptin()));
	}

	@Override
	public void showUser(User user) {
		// With no boutique the pickers keep their current values.
		if(user.getBoutique() != null) {
			mWLPickerSalesAssociateCountry.setSelection(user.getBoutique().getPays());
			mWLPickerSalesAssociateCity.setSelection(user.getBoutique().getVille());
			mWLPickerSalesAssociateRetailer.setSelection(user.getBoutique().getRetailer());
			mWLPickerSalesAssociateStore.setSelection(user.getBoutique().getAddress());
		}
	}

	@OnClick(R.id.fab_my_store_change)
	public void update() {
		// Saving needs a non-empty store; otherwise the tap does nothing.
		if (mWLPickerSalesAssociateStore.getValue() != null && !mWLPickerSalesAssociateStore.getValue().isEmpty())
			presenter.saveMyStore(mWLPickerSalesAssociateCountry.getValue(), mWLPickerSalesAssociateCity.getValue(), mWLPickerSalesAssociateRetailer.getValue(), mWLPickerSalesAssociateStore.getValue(), brandAdapter.getSelectedBrands(), mWLCheckboxWillUse.isChecked());
	}

	@Override
	public void showBrands(ArrayList<Brand> brands) {
		// Null or empty lists are ignored; otherwise the first entry is removed from the caller's
		// own list before the rest goes to the adapter.
		if (brands != null && brands.size() != 0) {
			brands.remove(0);
			brandAdapter.setBrands(brands);
		}
	}
}
