package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.nornevel.watchlive.loading.LoadingIndicator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the loading indicator for the current activity.
 */
public final class PickerPresenterFactory implements Factory<LoadingIndicator> {
  private final Provider<AppCompatActivity> activityProvider;

  public PickerPresenterFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }
  @Override public LoadingIndicator get() {
    // Each call builds a new indicator bound to the resolved activity.
    return providePickerPresenter(activityProvider.get());
  }

  public static PickerPresenterFactory create(Provider<AppCompatActivity> activityProvider) {
    return new PickerPresenterFactory(activityProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static LoadingIndicator providePickerPresenter(AppCompatActivity activity) {
    return Preconditions.checkNotNull(ActivityModule.providePickerPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
