package com.nornevel.watchlive.presentation.features.my_store;

import d.b.c_2;
import d.b.f_2;

public final class MyStoreViewFactory implements c_2<MyStoreView> {
  public static MyStoreView provideView(MyStoreFragment fragment) {
    MyStoreViewModule.provideView(fragment);
    // Fails if the fragment is null, since a null view cannot be provided.
    f_2.c(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
