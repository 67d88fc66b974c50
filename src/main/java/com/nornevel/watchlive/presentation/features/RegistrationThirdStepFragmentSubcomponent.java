package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.registration.stepthird.RegistrationThirdStepFragment;

import d.a.b_2;

/**
 * Injector contract for the third registration step fragment, built through its nested Builder.
 */
public interface RegistrationThirdStepFragmentSubcomponent extends b_2<RegistrationThirdStepFragment> {

    interface Builder extends b_2.b_3<RegistrationThirdStepFragment> {
    }
}
