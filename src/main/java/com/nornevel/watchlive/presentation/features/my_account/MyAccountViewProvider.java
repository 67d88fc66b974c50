/*
 * Supplies the fragment as its AccountView; a null result throws with the given message instead of
 * being returned.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import dagger.internal.Preconditions;

public final class MyAccountViewProvider {
  public static AccountView provideView(MyAccountFragment fragment) {
    return Preconditions.checkNotNull(MyAccountFragmentAccessor.asView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
