package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.registration.stepfirst.RegistrationFirstStepFragment;

import d.a.b_2;

/**
 * Injector contract for the first registration step fragment, built through its nested Builder.
 */
public interface RegistrationFirstStepFragmentSubcomponent extends b_2<RegistrationFirstStepFragment> {

    interface Builder extends b_2.b_3<RegistrationFirstStepFragment> {
    }
}
