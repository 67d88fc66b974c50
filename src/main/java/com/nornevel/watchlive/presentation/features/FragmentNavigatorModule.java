/*
 * Builds a FragmentNavigator from the activity, dialog manager and preferences;
 * FragmentNavigator_Factory calls this static method each time a navigator is requested.
 */
package com.nornevel.watchlive.presentation.features;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;

public abstract class FragmentNavigatorModule {

    static FragmentNavigator provideFragmentNavigator(MainActivity activity,
                                                  DialogManager errorDisplayer, AppPreferences session) {
        return new FragmentNavigator(activity, errorDisplayer, session);
    }
}
