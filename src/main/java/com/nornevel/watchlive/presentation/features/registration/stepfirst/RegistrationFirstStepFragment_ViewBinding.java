/*
 * Connects the fragment's fields and click methods to the inflated layout through ButterKnife
 * helpers. The constructor looks up each view by id in source, casts it to the field's type, and
 * attaches click listeners for the three pickers and the next and back buttons; unbind reverses
 * all of it. A view with a click method is also kept in a private field, so unbind can still reach
 * it after the fragment's field is cleared.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPickerDateView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;

import org.hautehorlogerie.watchlive.R;

/**
 * Binds the first registration step's views and click handlers, and undoes both in unbind().
 */
public class RegistrationFirstStepFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private RegistrationFirstStepFragment target;

  private View viewCivility;

  private View viewBirthday;

  private View viewLanguage;

  /**
   * The next and back buttons have no fragment field; these references exist only so unbind can
   * remove their listeners.
   */
  private View viewNext;

  private View viewBack;

  @UiThread
  public RegistrationFirstStepFragment_ViewBinding(final RegistrationFirstStepFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when the id is missing from the
    // layout; castView throws when the view is not of the stated type.
    view = Utils.findRequiredView(source, R.id.picker_registration_civility, "field 'mWLPickerCivility' and method 'chooseCivility'");
    target.mWLPickerCivility = Utils.castView(view, R.id.picker_registration_civility, "field 'mWLPickerCivility'", WLPickerTitledView.class);
    viewCivility = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap runs chooseCivility once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCivility();
      }
    });
    // Views with no click method use findRequiredViewAsType, which looks up and casts in one step.
    target.mWLEditFirstname = Utils.findRequiredViewAsType(source, R.id.field_registration_firstname, "field 'mWLEditFirstname'", WLEditTitledView.class);
    target.mWLEditLastname = Utils.findRequiredViewAsType(source, R.id.field_registration_lastname, "field 'mWLEditLastname'", WLEditTitledView.class);
    view = Utils.findRequiredView(source, R.id.picker_registration_birthday, "field 'mWLPickerBirthday' and method 'chooseBirthday'");
    target.mWLPickerBirthday = Utils.castView(view, R.id.picker_registration_birthday, "field 'mWLPickerBirthday'", WLPickerDateView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBirthday();
      }
    });
    target.mWLEditPhone = Utils.findRequiredViewAsType(source, R.id.field_registration_phone, "field 'mWLEditPhone'", WLEditTitledView.class);
    target.mWLEditEmail = Utils.findRequiredViewAsType(source, R.id.field_registration_email, "field 'mWLEditEmail'", WLEditTitledView.class);
    view = Utils.findRequiredView(source, R.id.picker_registration_language, "field 'mWLPickerLanguage' and method 'chooseLanguage'");
    target.mWLPickerLanguage = Utils.castView(view, R.id.picker_registration_language, "field 'mWLPickerLanguage'", WLPickerTitledView.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFirstStepFragment target = this.target;
    // Target is set to null right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null is what makes its showCivility and showLanguage
    // checks skip their work after unbind.
    target.mWLPickerCivility = null;
    target.mWLEditFirstname = null;
    target.mWLEditLastname = null;
    target.mWLPickerBirthday = null;
    target.mWLEditPhone = null;
    target.mWLEditEmail = null;
    target.mWLPickerLanguage = null;

    // Listeners are removed through the private references, since the target's picker fields are
    // already null and the buttons never had one.
    viewCivility.setOnClickListener(null);
    viewCivility = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
