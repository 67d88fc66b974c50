package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.account_validation.AccountValidationFragment;

import d.a.b_2;

/**
 * Injector contract for AccountValidationFragment, built through its nested Builder.
 */
public interface AccountValidationFragmentSubcomponent extends b_2<AccountValidationFragment> {

    interface Builder extends b_2.b_3<AccountValidationFragment> {
    }
}
