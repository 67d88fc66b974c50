/*
 * Declares a Dagger Android injector for ContactFragment, with a nested Builder serving as its
 * factory.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.presentation.features.contact.ContactFragment;

import dagger.android.AndroidInjector;

public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {

    interface Builder extends AndroidInjector.Factory<ContactFragment> {
    }
}
