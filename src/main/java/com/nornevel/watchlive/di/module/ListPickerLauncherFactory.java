/*
 * Supplies the list picker for the current activity. The ListPickerLauncher returned is a
 * ListPickerDialog that ActivityModule builds from the AppCompatActivity the provider gives on
 * each get(), with a null check on the result.
 */
package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListPickerLauncherFactory implements Factory<ListPickerLauncher> {
  private final Provider<AppCompatActivity> activityProvider;

  public ListPickerLauncherFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ListPickerLauncher get() {
    // Callers see only the ListPickerLauncher type, so the dialog class behind it can change in
    // ActivityModule without touching them.
    return provideListPickerLauncher(activityProvider.get());
  }

  public static ListPickerLauncherFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new ListPickerLauncherFactory(activityProvider);
  }

  public static ListPickerLauncher provideListPickerLauncher(AppCompatActivity activity) {
    return Preconditions.checkNotNull(ActivityModule.provideListPickerLauncher(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
