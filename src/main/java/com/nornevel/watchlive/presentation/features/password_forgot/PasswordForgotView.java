/*
 * Implemented by the fragment; it adds nothing beyond BaseView.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface PasswordForgotView extends BaseView {
}
