package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.contact.ContactFragment;

import d.a.b_2;

/**
 * Injector contract for ContactFragment, built through its nested Builder.
 */
public interface ContactFragmentSubcomponent extends b_2<ContactFragment> {

    interface Builder extends b_2.b_3<ContactFragment> {
    }
}
