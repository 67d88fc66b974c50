package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.password_forgot.PasswordForgotFragment;

import d.a.b_2;

/**
 * Injector contract for PasswordForgotFragment, built through its nested Builder.
 */
public interface PasswordForgotFragmentSubcomponent extends b_2<PasswordForgotFragment> {

    interface Builder extends b_2.b_3<PasswordForgotFragment> {
    }
}
