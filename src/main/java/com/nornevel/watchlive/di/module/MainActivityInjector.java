/*
 * Dagger-Android injector type for MainActivity, with a nested factory type that creates one for a
 * given activity instance.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.presentation.features.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {

    interface MainActivityInjectorBuilder extends AndroidInjector.Factory<MainActivity> {}
}
