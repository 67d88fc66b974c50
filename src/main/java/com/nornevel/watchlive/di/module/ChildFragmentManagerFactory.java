/*
 * Supplies the FragmentManager a fragment owns for its nested fragments. It reads the fragment
 * from its provider on each get() and passes it through FragmentModule with a null check.
 */
package com.nornevel.watchlive.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<Fragment> fragmentProvider;

  public ChildFragmentManagerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // Returns the child manager, not the activity's, so fragments added through it follow this
    // fragment's lifecycle.
    return provideChildFragmentManager(fragmentProvider.get());
  }

  public static FragmentManager provideChildFragmentManager(Fragment fragment) {
      return Preconditions.checkNotNull(FragmentModule.provideChildFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChildFragmentManagerFactory create(Provider<Fragment> fragmentProvider) {
      return new ChildFragmentManagerFactory(fragmentProvider);
  }
}
