/*
 * Collects the first registration step's answers from titled fields and pickers. The presenter,
 * dialog manager and navigator are set through the injector, and the view binding sets the view
 * fields and routes taps to the choose and click methods. showCivility and showLanguage are the
 * view calls that fill those two pickers, while a date dialog opened here fills the birth date.
 * onNextClick validates the fields, maps civility to a code and hands the presenter's JSON to the
 * navigator.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPickerDateView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;
import com.nornevel.watchlive.utils.views.KeyboardUtils;

import java.util.Calendar;
import java.util.Locale;

import org.hautehorlogerie.watchlive.R;

/**
 * First registration step: civility, names, birth date, phone, email and app language. Next checks
 * that every field is filled and carries them as JSON to the second step.
 */
public class RegistrationFirstStepFragment extends BaseFragment implements RegistrationFirstStepView {

  RegistrationFirstStepPresenter presenter;

  DialogManager messenger;

  FragmentNavigator navigator;

  @BindView(R.id.picker_registration_civility)
  WLPickerTitledView mWLPickerCivility;

  @BindView(R.id.field_registration_firstname)
  WLEditTitledView mWLEditFirstname;

  @BindView(R.id.field_registration_lastname)
  WLEditTitledView mWLEditLastname;

  @BindView(R.id.picker_registration_birthday)
  WLPickerDateView mWLPickerBirthday;

  @BindView(R.id.field_registration_phone)
  WLEditTitledView mWLEditPhone;

  @BindView(R.id.field_registration_email)
  WLEditTitledView mWLEditEmail;

  @BindView(R.id.picker_registration_language)
  WLPickerTitledView mWLPickerLanguage;

  /**
   * Values typed so far, kept while refreshFragment rebuilds the view.
   */
  private String[] keptValues;

  /**
   * Rebuilds the view, for example after a configuration change, so it picks up the current
   * resources; the values typed so far are kept.
   */
  public void refreshFragment() {
    // The index order is 0 civility, 1 first name, 2 last name, 3 birth date, 4 phone, 5 email, 6
    // language, and it must match the reads in onViewStateRestored.
    keptValues = new String[] {mWLPickerCivility.getValue(), mWLEditFirstname.getValue(),
        mWLEditLastname.getValue(), mWLPickerBirthday.getValue(), mWLEditPhone.getValue(),
        mWLEditEmail.getValue(), mWLPickerLanguage.getValue()};
    // Detaching and attaching the same fragment destroys and recreates its view, which runs
    // onCreateView and then onViewStateRestored with keptValues already set.
    requireFragmentManager().beginTransaction().detach(this).attach(this).commit();
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Runs after the view hierarchy restored its own state, so the kept values win.
    if (keptValues != null) {
      mWLPickerCivility.setSelection(keptValues[0]);
      mWLEditFirstname.setValue(keptValues[1]);
      mWLEditLastname.setValue(keptValues[2]);
      mWLPickerBirthday.setSelection(keptValues[3]);
      mWLEditPhone.setValue(keptValues[4]);
      mWLEditEmail.setValue(keptValues[5]);
      mWLPickerLanguage.setSelection(keptValues[6]);
      // Cleared so that a later restore, such as after rotation, keeps what the hierarchy saved
      // instead of stale values.
      keptValues = null;
    }
  }

  @Override
  public void showCivility(String civility) {
    // The bound views are null before binding and after unbind, so a late presenter call is
    // dropped.
    if (mWLPickerCivility != null) {
      mWLPickerCivility.setSelection(civility);
    }
  }

  @Override
  public void showLanguage(String language) {
    if (mWLPickerLanguage != null) {
      mWLPickerLanguage.setSelection(language);
    }
  }

  @OnClick(R.id.picker_registration_civility)
  public void chooseCivility() {
    presenter.showPicker(getResources().getStringArray(R.array.gender));
  }

  @OnClick(R.id.picker_registration_birthday)
  public void chooseBirthday() {
    // The dialog starts on today's date, not on the value already in the picker.
    final Calendar calendar = Calendar.getInstance();
    // The birth date is kept and sent as yyyy-MM-dd.
    new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
      if (mWLPickerBirthday != null) {
        // DatePickerDialog counts months from 0, hence month + 1: picking 5 March 1990 gives year
        // 1990, month 2, day 5, and so "1990-03-05". Locale.US keeps the digits ASCII whatever the
        // device locale.
        mWLPickerBirthday.setSelection(
            String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  @OnClick(R.id.picker_registration_language)
  public void chooseLanguage() {
    presenter.showLanguagePicker(requireContext(), null);
  }

  @OnClick(R.id.button_back)
  public void onBackClick() {
    navigator.handleBack();
  }

  @OnClick(R.id.button_next)
  public void onNextClick() {
    // The keyboard is hidden first, so it closes even when validation fails.
    KeyboardUtils.hideKeyboard(getActivity(), getView());
    // Birth date and language are outside this check. A form missing both a name and the birth
    // date shows the general field error; the birthday error appears only once these five fields
    // are filled.
    if (mWLPickerCivility.getValue().isEmpty() || mWLEditFirstname.getValue().isEmpty()
        || mWLEditLastname.getValue().isEmpty() || mWLEditPhone.getValue().isEmpty()
        || mWLEditEmail.getValue().isEmpty()) {
      messenger.showErrorMessage(ErrorMessage.ERROR_FIELD_REGISTRATION, "", null);
      return;
    }
    if (mWLPickerBirthday.getValue().isEmpty()) {
      messenger.showErrorMessage(ErrorMessage.ERROR_FIELD_REGISTRATION_BIRTHDAY, "", null);
      return;
    }
    // Civility is sent as in My account: the second entry is "mr", the third "ms".
    final String[] genders = getResources().getStringArray(R.array.gender);
    // Any other value, such as the first entry, is sent as "_none". The array needs at least three
    // entries, or the lookups can throw.
    String civility = "_none";
    if (mWLPickerCivility.getValue().equals(genders[1])) {
      civility = "mr";
    } else if (mWLPickerCivility.getValue().equals(genders[2])) {
      civility = "ms";
    }
    // The language picker's value is not among the values passed; the navigator receives only what
    // buildRegistrationJson returns.
    navigator.showRegistrationSecondStep(presenter.buildRegistrationJson(civility,
        mWLEditFirstname.getValue(), mWLEditLastname.getValue(), mWLPickerBirthday.getValue(),
        mWLEditPhone.getValue(), mWLEditEmail.getValue()));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_registration_first_step, container, false);
  }
}
