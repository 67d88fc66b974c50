/*
 * Supplies a LoadingIndicator for the current activity. ActivityModule implements it as a
 * ProgressLoadingIndicator built from the AppCompatActivity the provider returns on each get(),
 * and a null result throws.
 */
package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.nornevel.watchlive.loading.LoadingIndicator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingIndicatorFactory implements Factory<LoadingIndicator> {
  private final Provider<AppCompatActivity> activityProvider;

  public LoadingIndicatorFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }
  @Override public LoadingIndicator get() {
    // Nothing is cached, so two injections in one activity receive two separate indicators.
    return provideLoadingIndicator(activityProvider.get());
  }

  public static LoadingIndicatorFactory create(Provider<AppCompatActivity> activityProvider) {
    return new LoadingIndicatorFactory(activityProvider);
  }

  public static LoadingIndicator provideLoadingIndicator(AppCompatActivity activity) {
    return Preconditions.checkNotNull(ActivityModule.provideLoadingIndicator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
