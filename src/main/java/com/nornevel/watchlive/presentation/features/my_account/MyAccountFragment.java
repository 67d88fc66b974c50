/*
 * Shows and edits the signed-in user's account: title, first and last name, a read-only email, the
 * newsletter flag, and a password change form. onViewCreated attaches text watchers that enable
 * the save-info button only while all four personal fields are filled, and the change-password
 * button only while all three password fields are filled; it then asks the presenter to load the
 * user. showUser, showSelection and showNoInternetAlert are the AccountView calls that fill the
 * fields or raise an alert. Button clicks read the fields and hand their values to the presenter,
 * which must be injected before onViewCreated runs.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.utils.views.KeyboardUtils;

import org.hautehorlogerie.watchlive.R;

public class MyAccountFragment extends BaseFragment implements AccountView {

	AccountPresenter presenter;
	FragmentNavigator navigator;
	DialogManager messageDisplayer;
	@BindView(R.id.picker_my_account_mr_ms)
	WLPickerTitledView mWLPickerMrMs;
	@BindView(R.id.field_my_account_firstname)
	WLEditTitledView mWLEditFirstname;
	@BindView(R.id.field_my_account_lastname)
	WLEditTitledView mWLEditLastname;
	@BindView(R.id.field_my_account_email)
	WLEditTitledView mWLEditEmail;
	@BindView(R.id.field_my_account_current_password)
	WLPasswordView mWLEditPasswordCurrent;
	@BindView(R.id.field_my_account_new_password)
	WLPasswordView mWLEditPasswordNew;
	@BindView(R.id.field_my_account_confirm_password)
	WLPasswordView mWLEditPasswordConfirm;
	@BindView(R.id.field_my_account_newsletter)
	WLCheckboxView mWLCheckboxNewsLetter;
    @BindView(R.id.my_account_update_infos)
    Button mButtonUpdateInfo;
    @BindView(R.id.my_account_update_passwords)
    Button mButtonUpdatePassword;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_account, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // This runs once before any typing, so the password button and the end icons start out
        // matching the empty fields.
        updatePasswordButtonState();
        TextWatcher personalInfoWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// no op
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// no op
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateInfoButtonState();
			}
		};
        // The watcher sits on the picker's selection text, so choosing a title through
        // showSelection also re-checks the save-info button.
        mWLPickerMrMs.getmTextSelection().addTextChangedListener(personalInfoWatcher);
        mWLEditFirstname.getEditValue().addTextChangedListener(personalInfoWatcher);
        mWLEditLastname.getEditValue().addTextChangedListener(personalInfoWatcher);
        mWLEditEmail.getEditValue().addTextChangedListener(personalInfoWatcher);
		TextWatcher passwordWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// no op
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// no op
			}

			@Override
			public void afterTextChanged(Editable s) {
				updatePasswordButtonState();
			}
		};
        mWLEditPasswordCurrent.getEditValue().addTextChangedListener(passwordWatcher);
        mWLEditPasswordNew.getEditValue().addTextChangedListener(passwordWatcher);
        mWLEditPasswordConfirm.getEditValue().addTextChangedListener(passwordWatcher);

		// Email is shown but cannot be edited, focused or clicked; updateInfos still sends its
		// loaded value.
		mWLEditEmail.getEditValue().setEnabled(false);
		mWLEditEmail.getEditValue().setClickable(false);
		mWLEditEmail.getEditValue().setFocusable(false);

		// Loading comes last so that the watchers are already attached and react to the values
		// showUser fills in.
		presenter.loadUser();
	}

	@Override
	public void showUser(User user) {
		// The binding's unbind sets these views to null, so a reply that arrives after the view is
		// gone is dropped here.
		if(mWLPickerMrMs == null || mWLEditFirstname == null || mWLEditLastname == null || mWLEditEmail == null|| mWLCheckboxNewsLetter == null) return;

		String[] genderList = getResources().getStringArray(R.array.gender);

		// Gender codes map to the gender array by position: "mr" goes to entry 1, "ms" to entry 2,
		// and anything else to entry 0; updateInfos maps them back the same way.
		if(user.getGender().equals("mr")) {
			mWLPickerMrMs.setSelection(genderList[1]);
		} else if(user.getGender().equals("ms")) {
			mWLPickerMrMs.setSelection(genderList[2]);
		} else {
			mWLPickerMrMs.setSelection(genderList[0]);
		}

		mWLEditFirstname.setValue(user.getFirstname());
		mWLEditLastname.setValue(user.getLastname());
		mWLEditEmail.setValue(user.getEmail());
		mWLCheckboxNewsLetter.setChecked(user.isSubscribedNewsletter());
	}

	/**
	 * Shows the no-internet alert.
	 */
	@Override
	public void showNoInternetAlert() {
		messageDisplayer.showAlert(R.string.message_update_error_title,
                R.string.message_no_internet,
                R.string.general_ok);
	}

	/**
	 * Saving is enabled only when title, first name, last name and email are all non-empty; a
	 * single blank field disables it.
	 */
	void updateInfoButtonState(){
	    boolean mrMsIsEmpty = mWLPickerMrMs.getValue().isEmpty();
	    boolean firstnameIsEmpty = mWLEditFirstname.getValue().isEmpty();
	    boolean lastnameIsEmpty = mWLEditLastname.getValue().isEmpty();
	    boolean emailIsEmpty = mWLEditEmail.getValue().isEmpty();
	    mButtonUpdateInfo.setEnabled(!mrMsIsEmpty && !firstnameIsEmpty && !lastnameIsEmpty && !emailIsEmpty);
    }

	/**
	 * Each password field's end icon shows only while that field has text, and the button needs
	 * all three filled; for example, with current and new filled but confirm empty, the button
	 * stays disabled.
	 */
	void updatePasswordButtonState(){
        boolean currentIsEmpty = mWLEditPasswordCurrent.getValue().isEmpty();
        mWLEditPasswordCurrent.getTextInputLayout().setEndIconVisible(!currentIsEmpty);
        boolean newIsEmpty =mWLEditPasswordNew.getValue().isEmpty();
        mWLEditPasswordNew.getTextInputLayout().setEndIconVisible(!newIsEmpty);
        boolean confirmIsEmpty = mWLEditPasswordConfirm.getValue().isEmpty();
        mWLEditPasswordConfirm.getTextInputLayout().setEndIconVisible(!confirmIsEmpty);
        mButtonUpdatePassword.setEnabled(!currentIsEmpty && !newIsEmpty && !confirmIsEmpty);
    }

	@OnClick(R.id.field_my_account_newsletter)
	public void checkNewsletter(){
		// The click handler flips the checked state itself, so each tap toggles the value that
		// updateInfos later reads.
		mWLCheckboxNewsLetter.setChecked(!mWLCheckboxNewsLetter.isChecked());
	}

	@OnClick(R.id.picker_my_account_mr_ms)
	public void chooseGender(){
		String[] genderList = getResources().getStringArray(R.array.gender);
		presenter.showGenderChoices(genderList);
	}

	@Override
	public void showSelection(String selection) {
		mWLPickerMrMs.setSelection(selection);
	}

	@OnClick(R.id.account_delete)
	public void deleteAccount(){
		presenter.confirmDeleteAccount(getActivity());
	}

	@OnClick(R.id.my_account_update_infos)
	public void updateInfos() {
		hideKeyboard();
        String[] genderList = getResources().getStringArray(R.array.gender);
		// Entry 0, or any title that matches neither entry, is sent as "_none"; for instance,
		// picking genderList[2] sends "ms".
		String gender = "_none";
		if(mWLPickerMrMs.getValue().equals(genderList[1])){
			gender = "mr";
		}else if(mWLPickerMrMs.getValue().equals(genderList[2])){
			gender = "ms";
		}

		presenter.updatePersonalInfo(gender, mWLEditFirstname.getValue(), mWLEditLastname.getValue(), mWLEditEmail.getValue(),mWLCheckboxNewsLetter.isChecked());
	}

	@OnClick(R.id.my_account_update_passwords)
	public void update() {
		hideKeyboard();
		presenter.changePassword(mWLEditPasswordCurrent.getValue(), mWLEditPasswordNew.getValue(), mWLEditPasswordConfirm.getValue());
	}

	/**
	 * Asks KeyboardUtils to hide the keyboard for each of the six text fields in turn, so
	 * whichever field had focus is covered.
	 */
	private void hideKeyboard(){
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditFirstname);
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditLastname);
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditEmail);
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditPasswordCurrent);
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditPasswordNew);
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditPasswordConfirm);
	}

}
