/*
 * Dagger-Android injector type for VideoActivity, paired with a nested factory type that creates
 * one for a given activity.
 */
package com.nornevel.watchlive.di.module;

import com.nornevel.watchlive.presentation.features.trailer.VideoActivity;

import dagger.android.AndroidInjector;

public interface VideoActivityInjector extends AndroidInjector<VideoActivity> {
    interface VideoActivityInjectorBuilder extends AndroidInjector.Factory<VideoActivity> {}
}
