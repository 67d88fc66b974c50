/*
 * Lets code outside the contact package create a ContactPresenter, passing every dependency
 * straight to its constructor in the same order. The view given here is the one the presenter
 * calls back. The picker, loader, dialogs and navigator are what it uses for the subject list,
 * progress, replies and leaving the screen.
 */
package com.nornevel.watchlive.presentation.features.contact;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.session.AppPreferences;

/**
 * Builds the presenter from the outside because its constructor is package-private.
 */
public final class ContactPresenterFactory {
    public static ContactPresenter create(Context context, ContactView view, ApiRepository repository,
                                          AppPreferences session, ListPickerLauncher picker,
                                          LoadingIndicator loader, DialogManager dialogs,
                                          FragmentNavigator navigator) {
        return new ContactPresenter(context, view, repository, session, picker, loader, dialogs, navigator);
    }
}
