/*
 * Lets code in this package obtain a HomeFragment typed as its HomeView interface.
 */
package com.nornevel.watchlive.presentation.features.home;

public abstract class HomeFragmentBridge {
  static HomeView asHomeView(HomeFragment homeFragment) {
    return homeFragment;
  }
}
