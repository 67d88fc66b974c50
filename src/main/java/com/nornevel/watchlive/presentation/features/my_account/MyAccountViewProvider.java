package com.nornevel.watchlive.presentation.features.my_account;

import d.b.c_2;
import d.b.f_2;

/**
 * Supplies the fragment as AccountView and fails if that value is null.
 */
public final class MyAccountViewProvider implements c_2<AccountView> {
  public static AccountView provideView(MyAccountFragment fragment) {
    return f_2.c(MyAccountFragmentAccessor.asView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
