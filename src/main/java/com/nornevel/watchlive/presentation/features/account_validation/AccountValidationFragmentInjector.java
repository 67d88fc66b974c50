/*
 * Assigns each injected field of AccountValidationFragment from outside, with one static setter
 * per field. Direct assignment works because the fields are package-private and this class is in
 * the same package. Nothing here checks for null or call order.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

public final class AccountValidationFragmentInjector {
  /**
   * The new adapter reaches the RecyclerView only if it is set before onViewCreated, which reads
   * this field.
   */
  public static void setAdapter(AccountValidationFragment instance,
      AccountValidationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setSession(AccountValidationFragment instance, AppPreferences session) {
    instance.session = session;
  }

  public static void setRouter(AccountValidationFragment instance, FragmentNavigator router) {
    instance.router = router;
  }

  public static void setPicasso(AccountValidationFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void setPresenter(AccountValidationFragment instance,
      AccountValidationPresenter presenter) {
    instance.presenter = presenter;
  }
}
