package com.nornevel.watchlive.presentation.features.follow;

import d.b.c_2;

public final class FollowModuleProvideViewFactory implements c_2<FollowView> {
  /**
   * The fragment is checked against null, and that same fragment is what gets returned.
   */
  public static FollowView provideView(final FollowFragment followFragment) {
    FollowModule.provideView(followFragment);
    d.b.f_2.c(followFragment, "Cannot return null from a non-@Nullable @Provides method");
    return followFragment;
  }
}
