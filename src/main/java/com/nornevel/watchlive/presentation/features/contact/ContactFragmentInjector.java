/*
 * Sets the contact fragment's presenter and dialog manager from outside its package. Both are used
 * only from the fragment's click handlers.
 */
package com.nornevel.watchlive.presentation.features.contact;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;

public final class ContactFragmentInjector {
    public static void setPresenter(ContactFragment target, ContactPresenter presenter) {
        target.presenter = presenter;
    }

    public static void setMessenger(ContactFragment target, DialogManager messenger) {
        target.messenger = messenger;
    }
}
