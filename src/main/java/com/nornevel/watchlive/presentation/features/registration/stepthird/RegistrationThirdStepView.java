/*
 * Contract the fragment implements for the presenter; it adds nothing beyond BaseView.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface RegistrationThirdStepView extends BaseView {
}
