/*
 * Supplies the fragment as its own FollowView, after calling FollowModule's provider and rejecting
 * a null fragment with Dagger's not-null check.
 */
package com.nornevel.watchlive.presentation.features.follow;

import dagger.internal.Preconditions;

public final class FollowModuleProvideViewFactory {
  public static FollowView provideView(final FollowFragment followFragment) {
    FollowModule.provideView(followFragment);
    Preconditions.checkNotNull(followFragment, "Cannot return null from a non-@Nullable @Provides method");
    return followFragment;
  }
}
