/*
 * Supplies the fragment itself as its MyStoreView, and fails with a message when the fragment is
 * null.
 */
package com.nornevel.watchlive.presentation.features.my_store;

import dagger.internal.Preconditions;

public final class MyStoreViewFactory {
  public static MyStoreView provideView(MyStoreFragment fragment) {
    MyStoreViewModule.provideView(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
