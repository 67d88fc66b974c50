package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.registration.stepsecond.RegistrationSecondStepFragment;

import d.a.b_2;

/**
 * Injector contract for the second registration step fragment, built through its nested Builder.
 */
public interface RegistrationSecondStepFragmentSubcomponent extends b_2<RegistrationSecondStepFragment> {

    interface Builder extends b_2.b_3<RegistrationSecondStepFragment> {
    }
}
