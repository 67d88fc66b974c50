/*
 * Returns the fragment typed as AccountView for this package's view provider.
 */
package com.nornevel.watchlive.presentation.features.my_account;

public abstract class MyAccountFragmentAccessor {

  static AccountView asView(MyAccountFragment fragment) {
    return fragment;
  }
}
