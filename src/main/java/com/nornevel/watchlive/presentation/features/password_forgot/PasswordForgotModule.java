/*
 * Supplies the fragment itself as the PasswordForgotView its presenter uses.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

public abstract  class PasswordForgotModule {

    static PasswordForgotView provideView(PasswordForgotFragment fragment) {
        return fragment;
    }
}
