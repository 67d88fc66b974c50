/*
 * Wires the store fragment to its layout. The constructor looks up each required view by id, casts
 * it to the type of the fragment's field and stores it there. It also attaches debouncing click
 * listeners that forward taps to the fragment's handlers. unbind reverses this by nulling the
 * fragment's view fields and removing every listener, and it may run only once per binding.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;

import org.hautehorlogerie.watchlive.R;

public class MyStoreFragment_ViewBinding implements Unbinder {
  private MyStoreFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewCountry;

  private View viewCity;

  private View viewStore;

  private View viewRetailer;

  private View viewUseInfo;

  private View viewUpdate;

  @UiThread
  public MyStoreFragment_ViewBinding(final MyStoreFragment target, View source) {
    this.target = target;

    View view;
    // mTextDesc is bound as a plain field with no click handler.
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_my_store_desc, "field 'mTextDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picker_my_store_country, "field 'mWLPickerSalesAssociateCountry' and method 'chooseSalesAssociateCountry'");
    target.mWLPickerSalesAssociateCountry = Utils.castView(view, R.id.picker_my_store_country, "field 'mWLPickerSalesAssociateCountry'", WLPickerTitledView.class);
    viewCountry = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap calls chooseSalesAssociateCountry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_my_store_city, "field 'mWLPickerSalesAssociateCity' and method 'chooseSalesAssociateCity'");
    target.mWLPickerSalesAssociateCity = Utils.castView(view, R.id.picker_my_store_city, "field 'mWLPickerSalesAssociateCity'", WLPickerTitledView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_my_store_store, "field 'mWLPickerSalesAssociateStore' and method 'chooseSalesAssociateStore'");
    target.mWLPickerSalesAssociateStore = Utils.castView(view, R.id.picker_my_store_store, "field 'mWLPickerSalesAssociateStore'", WLPickerTitledView.class);
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_my_store_retailer, "field 'mWLPickerSalesAssociateRetailer' and method 'chooseSalesAssociateRetailer'");
    target.mWLPickerSalesAssociateRetailer = Utils.castView(view, R.id.picker_my_store_retailer, "field 'mWLPickerSalesAssociateRetailer'", WLPickerTitledView.class);
    viewRetailer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateRetailer();
      }
    });
    target.recyclerViewBrands = Utils.findRequiredViewAsType(source, R.id.recyclerview_brands, "field 'recyclerViewBrands'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_store_use_info, "field 'mWLCheckboxWillUse' and method 'checkUseInfo'");
    target.mWLCheckboxWillUse = Utils.castView(view, R.id.checkbox_store_use_info, "field 'mWLCheckboxWillUse'", WLCheckboxView.class);
    viewUseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUseInfo();
      }
    });
    // The floating save button has no fragment field; it is bound only for its click, which runs
    // update.
    view = Utils.findRequiredView(source, R.id.fab_my_store_change, "method 'update'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    MyStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDesc = null;
    target.mWLPickerSalesAssociateCountry = null;
    target.mWLPickerSalesAssociateCity = null;
    target.mWLPickerSalesAssociateStore = null;
    target.mWLPickerSalesAssociateRetailer = null;
    target.recyclerViewBrands = null;
    target.mWLCheckboxWillUse = null;

    // Listeners are removed through the views held here, because the fragment's own references
    // were nulled above.
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewRetailer.setOnClickListener(null);
    viewRetailer = null;
    viewUseInfo.setOnClickListener(null);
    viewUseInfo = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
