/*
 * Static provider methods for objects tied to one AppCompatActivity. Every method except the
 * memory cache takes the activity, and each returns a new instance, which the matching factories
 * in this package wrap with a null check.
 */
package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerDialog;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.DialogManagerImpl;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.loading.ProgressLoadingIndicator;
import com.nornevel.watchlive.utils.MemoryCache;

public abstract class ActivityModule {

    static FragmentManager provideSupportFragmentManager(AppCompatActivity appCompatActivity) {
        // Returns the manager the activity already owns rather than building one, so everything
        // injected with it works on the same fragment stack.
        return appCompatActivity.getSupportFragmentManager();
    }

    static DialogManager provideDialogManager(AppCompatActivity activity) {
        return new DialogManagerImpl(activity);
    }

    static ListPickerLauncher provideListPickerLauncher(AppCompatActivity activity) {
        return new ListPickerDialog(activity);
    }

    static LoadingIndicator provideLoadingIndicator(AppCompatActivity activity) {
        return new ProgressLoadingIndicator(activity);
    }

    /**
     * Takes no activity, so nothing about the returned cache depends on which screen asked, and
     * each call builds a new one.
     */
    static MemoryCache provideMemoryCache() {
        return new MemoryCache();
    }
}
