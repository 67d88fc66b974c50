/*
 * Collects the password, its confirmation and the two checkbox states for the last registration
 * step, then hands them to the presenter with the JSON carried over from earlier steps.
 * newInstance stores that JSON as a string argument, and onCreate reads it back into jsonToSend.
 * onViewCreated attaches one shared TextWatcher to both password fields, so each edit reruns
 * updateCreateButton. The create button is enabled only when both fields have text and the terms
 * box is checked. A click then runs validatePasswords before presenter.register. The views,
 * presenter, messenger and navigator are assigned externally through the binding and injector
 * classes.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.nornevel.watchlive.utils.helpers.PasswordValidator;
import com.nornevel.watchlive.utils.helpers.TextLinks;
import com.nornevel.watchlive.utils.views.KeyboardUtils;

import org.hautehorlogerie.watchlive.R;
import org.json.JSONObject;

public class RegistrationThirdStepFragment extends BaseFragment
		implements RegistrationThirdStepView {
	@BindView(R.id.button_create_account)
	Button mButtonCreateAccount;
	@BindView(R.id.checkbox_registration_newsletter)
	WLCheckboxView mWLCheckboxNewsLetter;
	@BindView(R.id.checkbox_registration_terms)
	WLCheckboxView mWLCheckboxTerms;
	RegistrationThirdStepPresenter presenter;
	DialogManager messenger;
	FragmentNavigator navigator;
	@BindView(R.id.field_registration_password)
	WLPasswordView mWLEditPassword;

	@BindView(R.id.field_registration_password_confimation)
	WLPasswordView mWLEditPasswordConfirm;

	/**
	 * JSON text from the earlier steps; it stays null when the fragment has no arguments, and it
	 * is passed to the presenter unchanged.
	 */
	private String jsonToSend;
	private TextWatcher passwordWatcher;

	private void hideKeyboards() {
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditPassword);
		KeyboardUtils.hideKeyboard(getActivity(), mWLEditPasswordConfirm);
	}

	/**
	 * The object is turned into a string because the Bundle holds it under the key "objectToSend",
	 * and onCreate must read that same key.
	 */
	public static Fragment newInstance(JSONObject object) {
		Fragment fragment = new RegistrationThirdStepFragment();
		Bundle args = new Bundle();
		args.putString("objectToSend", object.toString());
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Each password field's end icon is shown only while that field has text. Runs from the
	 * watcher, from checkTerms and once in onViewCreated, so the button follows every change that
	 * affects it.
	 */
	public void updateCreateButton() {
		boolean passwordEmpty = mWLEditPassword.getValue().isEmpty();
		boolean confirmationEmpty = mWLEditPasswordConfirm.getValue().isEmpty();
		mWLEditPassword.getTextInputLayout().setEndIconVisible(!passwordEmpty);
		mWLEditPasswordConfirm.getTextInputLayout().setEndIconVisible(!confirmationEmpty);
		mButtonCreateAccount.setEnabled(!passwordEmpty && !confirmationEmpty && mWLCheckboxTerms.isChecked());
	}

	/**
	 * The three checks run independently rather than stopping at the first failure, so a
	 * mismatched, invalid password with terms unchecked shows three error messages and returns
	 * false. The match test is exact string equality.
	 */
	public boolean validatePasswords() {
		boolean ok = true;
		if (!mWLEditPassword.getValue().equals(mWLEditPasswordConfirm.getValue())) {
			ok = false;
			messenger.showErrorMessage(ErrorMessage.PASSWORD_DIFFERENT, "", null);
		}
		if (!PasswordValidator.isValidPassword(mWLEditPassword.getValue())) {
			ok = false;
			messenger.showErrorMessage(ErrorMessage.PASSWORD_INCORRECT, "", null);

		}
		if (!mWLCheckboxTerms.isChecked()) {
			ok = false;
			messenger.showErrorMessage(ErrorMessage.ACCEPT_TERM_OF_USE, "", null);
		}
		return ok;
	}

	/**
	 * The click toggles the state by hand. The null guard returns early once unbind has cleared
	 * the field. No button update is needed, because the newsletter box does not affect enabling.
	 */
	@OnClick(R.id.checkbox_registration_newsletter)
	public void checkNewsletter () {
		if (mWLCheckboxNewsLetter == null) return;
		mWLCheckboxNewsLetter.setChecked(!mWLCheckboxNewsLetter.isChecked());
	}

	@OnClick(R.id.checkbox_registration_terms)
	public void checkTerms () {
		if (mWLCheckboxTerms == null) return;
		mWLCheckboxTerms.setChecked(!mWLCheckboxTerms.isChecked());
		updateCreateButton();
	}

	@OnClick(R.id.button_back)
	public void onButtonBackClick() {
		navigator.handleBack();
	}

	@OnClick(R.id.button_create_account)
	public void onCreateAccountClick() {
		hideKeyboards();
		// Validation is still needed after enabling: a non-empty field can still fail the equality
		// or PasswordValidator checks. The keyboards are hidden first, so they close even when
		// validation fails.
		if (!validatePasswords()) return;
		// The newsletter box's checked state becomes the opt-in flag, and the password and
		// confirmation are passed separately.
		presenter.register(jsonToSend, mWLEditPassword.getValue(), mWLEditPasswordConfirm.getValue(), mWLCheckboxNewsLetter.isChecked());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_registration_third_step, container, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The default is null, so a missing key leaves jsonToSend null.
			jsonToSend = bundle.getString("objectToSend", null);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs once before the watchers are attached, so the initial button and icon state matches
		// any text already present.
		updateCreateButton();

		passwordWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable editable) {
				updateCreateButton();
			}
		};
		// Both fields share one watcher instance, so an edit in either field recalculates the
		// state of both icons and the button.
		mWLEditPassword .getEditValue().addTextChangedListener(passwordWatcher);
		mWLEditPasswordConfirm.getEditValue().addTextChangedListener(passwordWatcher);

		// Set up agreement text
		String termsLink = String.format("<a href=\"%s\">%s</a>", "https://portal.example/" + getString(R.string.account_terms_link), getString(R.string.account_terms));
		String policyLink = String.format("<a href=\"%s\">%s</a>", "https://portal.example/" + getString(R.string.account_policy_link), getString(R.string.account_policy));
		// The placeholders {1} and {2} become %s so that String.format fills in the terms link and
		// then the policy link, in that order; for example "Accept {1} and {2}" becomes "Accept %s
		// and %s".
		String aggreementString = getString(R.string.account_agreement_terms).replace("{1}", "%s").replace("{2}", "%s");
		aggreementString = String.format(aggreementString, termsLink, policyLink);
		// The formatted string is rendered as HTML links in the terms checkbox's label.
		TextLinks.setHtmlText(mWLCheckboxTerms.getmTextName(), aggreementString, getActivity());
		mWLCheckboxTerms.getmTextName().setOnClickListener(v -> {
		});

	}
}
