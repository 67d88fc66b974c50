/*
 * Binds RegistrationSecondStepFragment's fields to views in an inflated layout and wires clicks on
 * twelve of those views to fragment methods, using ButterKnife helpers. The constructor runs once
 * per layout. It looks up each required id, casts it to the field's type and stores it on the
 * fragment. For each clickable view it also keeps the view in a private field and installs a
 * debouncing listener that calls the matching fragment method. unbind reverses this: it clears
 * each fragment field it set, detaches every listener and drops the kept views.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class RegistrationSecondStepFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, so a non-null value marks the binding as
   * still live.
   */
  private RegistrationSecondStepFragment target;

  /**
   * Each view that gets a click listener is kept in one of these fields so unbind can remove its
   * listener. Views bound only to a fragment field need no such reference.
   */
  private View viewCheckboxNotSalesAssociate;

  private View viewPickerButIAm;

  private View viewPickerCountry;

  private View viewCheckboxSalesAssociate;

  private View viewPickerSalesAssociateCountry;

  private View viewPickerCity;

  private View viewPickerStore;

  private View viewPickerRetailer;

  private View viewCheckboxUseInfo;

  private View viewButtonNext;

  private View viewCheckboxNotSalesAssociateUseInfo;

  private View viewButtonBack;

  /**
   * Must run on the UI thread; source is the root of the inflated layout. Each lookup below
   * searches it by resource id. It fails with an exception quoting the description string when the
   * id is missing or the view has another type, so a layout change that drops or retypes one of
   * these ids breaks binding at once instead of leaving a null field.
   */
  @UiThread
  public RegistrationSecondStepFragment_ViewBinding(final RegistrationSecondStepFragment target,
      View source) {
    // Stored before any lookup so that unbind can later clear this same fragment's fields.
    this.target = target;

    // Reused for every clickable view: it is found once as a plain View, cast for the fragment's
    // field, then kept in the matching private field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_registration_I_am_not_sales_associate, "field 'mWLCheckboxNotSalesAssociate' and method 'checkNotSalesAssociate'");
    target.mWLCheckboxNotSalesAssociate = Utils.castView(view, R.id.checkbox_registration_I_am_not_sales_associate, "field 'mWLCheckboxNotSalesAssociate'", WLCheckboxView.class);
    viewCheckboxNotSalesAssociate = view;
    // The listener is an anonymous class that captures target, so while it is attached the view
    // holds a reference to the fragment. DebouncingOnClickListener drops clicks that arrive before
    // it re-enables itself after a previous click, so a fast double tap does not run
    // checkNotSalesAssociate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNotSalesAssociate();
      }
    });
    // Layouts and text views that only need a reference use the one-step typed lookup and get
    // neither a listener nor a kept view.
    target.mLayoutNotSalesAssociate = Utils.findRequiredViewAsType(source, R.id.layout_registration_not_sales_associate, "field 'mLayoutNotSalesAssociate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.picker_registration_but_i_am, "field 'mWLPickerNotSalesAssociateButIAm' and method 'chooseButIAm'");
    target.mWLPickerNotSalesAssociateButIAm = Utils.castView(view, R.id.picker_registration_but_i_am, "field 'mWLPickerNotSalesAssociateButIAm'", WLPickerTitledView.class);
    viewPickerButIAm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseButIAm();
      }
    });
    target.tvGeneralPublicDescription = Utils.findRequiredViewAsType(source, R.id.tv_general_public_description, "field 'tvGeneralPublicDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picker_registration_country, "field 'mWLPickerCountry' and method 'chooseCountry'");
    target.mWLPickerCountry = Utils.castView(view, R.id.picker_registration_country, "field 'mWLPickerCountry'", WLPickerTitledView.class);
    viewPickerCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCountry();
      }
    });
    // The sales-associate checkbox and its layout follow the same pattern as the
    // non-sales-associate pair above: a clickable checkbox plus a plain layout reference.
    view = Utils.findRequiredView(source, R.id.checkbox_registration_I_am_sales_associate, "field 'mWLCheckboxSalesAssociate' and method 'checkSalesAssociate'");
    target.mWLCheckboxSalesAssociate = Utils.castView(view, R.id.checkbox_registration_I_am_sales_associate, "field 'mWLCheckboxSalesAssociate'", WLCheckboxView.class);
    viewCheckboxSalesAssociate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkSalesAssociate();
      }
    });
    target.mLayoutSalesAssociate = Utils.findRequiredViewAsType(source, R.id.layout_registration_sales_associate, "field 'mLayoutSalesAssociate'", LinearLayout.class);
    // This picker is found by the id picker_registration_country_not_sales_associate, yet it is
    // stored as mWLPickerSalesAssociateCountry and calls chooseSalesAssociateCountry. The layout
    // id alone decides which view is found, so renaming the field or handler must leave the id as
    // it is.
    view = Utils.findRequiredView(source, R.id.picker_registration_country_not_sales_associate, "field 'mWLPickerSalesAssociateCountry' and method 'chooseSalesAssociateCountry'");
    target.mWLPickerSalesAssociateCountry = Utils.castView(view, R.id.picker_registration_country_not_sales_associate, "field 'mWLPickerSalesAssociateCountry'", WLPickerTitledView.class);
    viewPickerSalesAssociateCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_registration_city, "field 'mWLPickerSalesAssociateCity' and method 'chooseSalesAssociateCity'");
    target.mWLPickerSalesAssociateCity = Utils.castView(view, R.id.picker_registration_city, "field 'mWLPickerSalesAssociateCity'", WLPickerTitledView.class);
    viewPickerCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_registration_store, "field 'mWLPickerSalesAssociateStore' and method 'chooseSalesAssociateStore'");
    target.mWLPickerSalesAssociateStore = Utils.castView(view, R.id.picker_registration_store, "field 'mWLPickerSalesAssociateStore'", WLPickerTitledView.class);
    viewPickerStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_registration_retailer, "field 'mWLPickerSalesAssociateRetailer' and method 'chooseSalesAssociateRetailer'");
    target.mWLPickerSalesAssociateRetailer = Utils.castView(view, R.id.picker_registration_retailer, "field 'mWLPickerSalesAssociateRetailer'", WLPickerTitledView.class);
    viewPickerRetailer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSalesAssociateRetailer();
      }
    });
    // The brand title and both brand RecyclerViews are reference-only. The fragment fills them
    // itself, and no listener is attached here.
    target.textviewBrandTitle = Utils.findRequiredViewAsType(source, R.id.text_registration_store_list_brands, "field 'textviewBrandTitle'", TextView.class);
    target.mRecyclerBrands = Utils.findRequiredViewAsType(source, R.id.recyler_registration_store_list_brands, "field 'mRecyclerBrands'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_registration_use_info, "field 'mWLCheckboxWillUse' and method 'checkUseInfo'");
    target.mWLCheckboxWillUse = Utils.castView(view, R.id.checkbox_registration_use_info, "field 'mWLCheckboxWillUse'", WLCheckboxView.class);
    viewCheckboxUseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUseInfo();
      }
    });
    // The next button is kept both as a typed Button field on the fragment and as a clickable view
    // whose debounced clicks go to onNextClick.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onNextClick'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.mLayoutNotSalesAssociateBrandList = Utils.findRequiredViewAsType(source, R.id.layout_not_sales_associate_brand_list, "field 'mLayoutNotSalesAssociateBrandList'", LinearLayout.class);
    target.mRecyclerNotSalesAssociateBrands = Utils.findRequiredViewAsType(source, R.id.recycler_not_sales_associate_brands, "field 'mRecyclerNotSalesAssociateBrands'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_not_sales_assosiate_registration_use_info, "field 'mCheckboxNotSalesAssociateUseInfo' and method 'checkNotSalesAssociateUseInfo'");
    target.mCheckboxNotSalesAssociateUseInfo = Utils.castView(view, R.id.checkbox_not_sales_assosiate_registration_use_info, "field 'mCheckboxNotSalesAssociateUseInfo'", WLCheckboxView.class);
    viewCheckboxNotSalesAssociateUseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNotSalesAssociateUseInfo();
      }
    });
    // The back button has no fragment field; only its listener is bound, so viewButtonBack is the
    // only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    viewButtonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  /**
   * Call this once, when the fragment's views are no longer in use. A second call throws, because
   * the first one cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so the binding is marked
    // spent even if a later step throws.
    RegistrationSecondStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the fragment, so the fragment keeps no
    // references to the discarded layout.
    target.mWLCheckboxNotSalesAssociate = null;
    target.mLayoutNotSalesAssociate = null;
    target.mWLPickerNotSalesAssociateButIAm = null;
    target.tvGeneralPublicDescription = null;
    target.mWLPickerCountry = null;
    target.mWLCheckboxSalesAssociate = null;
    target.mLayoutSalesAssociate = null;
    target.mWLPickerSalesAssociateCountry = null;
    target.mWLPickerSalesAssociateCity = null;
    target.mWLPickerSalesAssociateStore = null;
    target.mWLPickerSalesAssociateRetailer = null;
    target.textviewBrandTitle = null;
    target.mRecyclerBrands = null;
    target.mWLCheckboxWillUse = null;
    target.mButtonNext = null;
    target.mLayoutNotSalesAssociateBrandList = null;
    target.mRecyclerNotSalesAssociateBrands = null;
    target.mCheckboxNotSalesAssociateUseInfo = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the fragment; each kept view field is then nulled too.
    viewCheckboxNotSalesAssociate.setOnClickListener(null);
    viewCheckboxNotSalesAssociate = null;
    viewPickerButIAm.setOnClickListener(null);
    viewPickerButIAm = null;
    viewPickerCountry.setOnClickListener(null);
    viewPickerCountry = null;
    viewCheckboxSalesAssociate.setOnClickListener(null);
    viewCheckboxSalesAssociate = null;
    viewPickerSalesAssociateCountry.setOnClickListener(null);
    viewPickerSalesAssociateCountry = null;
    viewPickerCity.setOnClickListener(null);
    viewPickerCity = null;
    viewPickerStore.setOnClickListener(null);
    viewPickerStore = null;
    viewPickerRetailer.setOnClickListener(null);
    viewPickerRetailer = null;
    viewCheckboxUseInfo.setOnClickListener(null);
    viewCheckboxUseInfo = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewCheckboxNotSalesAssociateUseInfo.setOnClickListener(null);
    viewCheckboxNotSalesAssociateUseInfo = null;
    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
  }
}
