package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the list picker launcher for the current activity.
 */
public final class PickerListPresenterFactory implements Factory<ListPickerLauncher> {
  private final Provider<AppCompatActivity> activityProvider;

  public PickerListPresenterFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ListPickerLauncher get() {
    // Each call builds a new dialog bound to the resolved activity.
    return providePickerListPresenter(activityProvider.get());
  }

  public static PickerListPresenterFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new PickerListPresenterFactory(activityProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static ListPickerLauncher providePickerListPresenter(AppCompatActivity activity) {
    return Preconditions.checkNotNull(ActivityModule.providePickerListPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
