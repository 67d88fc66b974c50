/*
 * Finds the fragment's views in the inflated layout, stores them in the fragment's fields and
 * wires clicks to the fragment's handler methods; unbind reverses all of this. Lookups use the
 * required-view helpers, so a missing id or a wrong view type fails during binding. Every listener
 * is a DebouncingOnClickListener, which drops rapid repeat clicks. Binding must happen before any
 * handler or updateCreateButton call touches the fields, and unbind may run only once.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;

import org.hautehorlogerie.watchlive.R;

public class RegistrationThirdStepFragment_ViewBinding implements Unbinder {
	private RegistrationThirdStepFragment target;

	/**
	 * The clickable views are kept so that unbind can detach their listeners. The back button has
	 * no field on the fragment, so viewBack is its only reference.
	 */
	private View viewTerms;
	private View viewNewsletter;
	private View viewCreateAccount;
	private View viewBack;

	@UiThread
	public RegistrationThirdStepFragment_ViewBinding(RegistrationThirdStepFragment target, View source) {
		this.target = target;

		View view;
		target.mWLEditPassword = Utils.findRequiredViewAsType(source, R.id.field_registration_password, "field 'mWLEditPassword'", WLPasswordView.class);
		target.mWLEditPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.field_registration_password_confimation, "field 'mWLEditPasswordConfirm'", WLPasswordView.class);
		// One lookup serves both the terms field and its click handler, which is why the error
		// text names both.
		view = Utils.findRequiredView(source, R.id.checkbox_registration_terms, "field 'mWLCheckboxTerms' and method 'checkTerms'");
		target.mWLCheckboxTerms = Utils.castView(view, R.id.checkbox_registration_terms, "field 'mWLCheckboxTerms'", WLCheckboxView.class);
		viewTerms = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.checkTerms();
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox_registration_newsletter, "field 'mWLCheckboxNewsLetter' and method 'checkNewsletter'");
		target.mWLCheckboxNewsLetter = Utils.castView(view, R.id.checkbox_registration_newsletter, "field 'mWLCheckboxNewsLetter'", WLCheckboxView.class);
		viewNewsletter = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.checkNewsletter();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_create_account, "field 'mButtonCreateAccount' and method 'onCreateAccountClick'");
		target.mButtonCreateAccount = Utils.castView(view, R.id.button_create_account, "field 'mButtonCreateAccount'", Button.class);
		viewCreateAccount = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCreateAccountClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_back, "method 'onButtonBackClick'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onButtonBackClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RegistrationThirdStepFragment target = this.target;
		// target is cleared straight after this check, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// With these fields null, the guards in checkTerms and checkNewsletter return early on any
		// later call. The password fields have no such guard.
		target.mWLEditPassword = null;
		target.mWLEditPasswordConfirm = null;
		target.mWLCheckboxTerms = null;
		target.mWLCheckboxNewsLetter = null;
		target.mButtonCreateAccount = null;

		viewTerms.setOnClickListener(null);
		viewTerms = null;
		viewNewsletter.setOnClickListener(null);
		viewNewsletter = null;
		viewCreateAccount.setOnClickListener(null);
		viewCreateAccount = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
