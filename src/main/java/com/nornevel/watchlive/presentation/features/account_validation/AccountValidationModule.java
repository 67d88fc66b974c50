/*
 * Supplies the AccountValidationView by returning the fragment itself, so the presenter talks
 * straight to the fragment.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AccountValidationModule {

    @Provides
    static AccountValidationView asView(AccountValidationFragment fragment)
    {
        return fragment;
    }
}
