/*
 * Declares a Dagger Android injector for RegistrationFirstStepFragment instances, with a nested
 * Builder type that acts as its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.registration.stepfirst.RegistrationFirstStepFragment;

import dagger.android.AndroidInjector;

public interface RegistrationFirstStepFragmentSubcomponent extends AndroidInjector<RegistrationFirstStepFragment> {

    interface Builder extends AndroidInjector.Factory<RegistrationFirstStepFragment> {
    }
}
