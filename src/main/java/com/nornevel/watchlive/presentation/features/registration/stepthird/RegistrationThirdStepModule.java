/*
 * Supplies the fragment itself wherever a RegistrationThirdStepView is needed, since the fragment
 * implements that interface.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

public abstract class RegistrationThirdStepModule {
	static RegistrationThirdStepView provideView(RegistrationThirdStepFragment fragment) {
		return fragment;
	}
}
