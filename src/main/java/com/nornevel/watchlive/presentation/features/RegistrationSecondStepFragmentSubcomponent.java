/*
 * Declares a Dagger Android injector for RegistrationSecondStepFragment instances, with a nested
 * Builder type that acts as its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.registration.stepsecond.RegistrationSecondStepFragment;

import dagger.android.AndroidInjector;

public interface RegistrationSecondStepFragmentSubcomponent extends AndroidInjector<RegistrationSecondStepFragment> {

    interface Builder extends AndroidInjector.Factory<RegistrationSecondStepFragment> {
    }
}
