/*
 * Declares a Dagger Android injector for PasswordForgotFragment instances, whose nested Builder
 * acts as the injector factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.password_forgot.PasswordForgotFragment;

import dagger.android.AndroidInjector;

public interface PasswordForgotFragmentSubcomponent extends AndroidInjector<PasswordForgotFragment> {

    interface Builder extends AndroidInjector.Factory<PasswordForgotFragment> {
    }
}
