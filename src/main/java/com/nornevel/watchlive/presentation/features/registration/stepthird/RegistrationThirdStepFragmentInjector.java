/*
 * Assigns the fragment's presenter, dialog manager and navigator from outside. The presenter
 * arrives as Object and is cast, so passing any other type throws ClassCastException.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class RegistrationThirdStepFragmentInjector {
	public static void injectPresenter(RegistrationThirdStepFragment target, Object presenter) {
		target.presenter = (RegistrationThirdStepPresenter)presenter;
	}

	public static void injectMessenger(RegistrationThirdStepFragment target, DialogManager dialogManager) {
		target.messenger = dialogManager;
	}

	public static void injectNavigator(RegistrationThirdStepFragment target,
																		 FragmentNavigator navigator) {
		target.navigator = navigator;
	}
}
