/*
 * Supplies the activity's support FragmentManager. get() pulls the current AppCompatActivity from
 * its provider on every call and hands it to provideFragmentManager. That method delegates to
 * ActivityModule and throws a NullPointerException if the result is null.
 */
package com.nornevel.watchlive.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFragmentManagerFactory implements Factory<FragmentManager> {
  /**
   * Queried again on each get(), so the manager returned belongs to whatever activity the provider
   * gives at that moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityFragmentManagerFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }
  @Override public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }

  public static ActivityFragmentManagerFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(AppCompatActivity activity) {
    return Preconditions.checkNotNull(ActivityModule.provideSupportFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
