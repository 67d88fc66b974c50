/*
 * Declares a Dagger Android injector for AccountValidationFragment instances, with a nested
 * Builder type acting as its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.account_validation.AccountValidationFragment;

import dagger.android.AndroidInjector;

public interface AccountValidationFragmentSubcomponent extends AndroidInjector<AccountValidationFragment> {

    interface Builder extends AndroidInjector.Factory<AccountValidationFragment> {
    }
}
