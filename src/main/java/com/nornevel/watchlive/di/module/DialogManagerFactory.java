/*
 * Supplies a DialogManager for the current activity. get() takes the AppCompatActivity from its
 * provider and passes it to ActivityModule, which builds a DialogManagerImpl around it, and a null
 * result throws a NullPointerException.
 */
package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogManagerFactory implements Factory<DialogManager> {
  private final Provider<AppCompatActivity> activityProvider;

  public DialogManagerFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DialogManager get() {
    // Builds a new manager per call, each bound to the activity the provider returned at that
    // moment.
    return provideDialogManager(activityProvider.get());
  }

  public static DialogManagerFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new DialogManagerFactory(activityProvider);
  }

  public static DialogManager provideDialogManager(AppCompatActivity activity) {
    return Preconditions.checkNotNull(ActivityModule.provideDialogManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
