/*
 * Declares a Dagger Android injector for RegistrationThirdStepFragment instances, with a nested
 * Builder type that acts as its factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.registration.stepthird.RegistrationThirdStepFragment;

import dagger.android.AndroidInjector;

public interface RegistrationThirdStepFragmentSubcomponent extends AndroidInjector<RegistrationThirdStepFragment> {

    interface Builder extends AndroidInjector.Factory<RegistrationThirdStepFragment> {
    }
}
