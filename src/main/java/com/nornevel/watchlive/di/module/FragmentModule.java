/*
 * A single static provider that exposes a fragment's own child FragmentManager for injection.
 */
package com.nornevel.watchlive.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentModule {

    static FragmentManager provideChildFragmentManager(Fragment fragment) {
        return fragment.getChildFragmentManager();
    }
}
