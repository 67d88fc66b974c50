/*
 * Static setters assign each injected dependency straight to the fragment's package-visible field,
 * one setter per field, replacing any earlier value.
 */
package com.nornevel.watchlive.presentation.features.splash;

import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

public final class SplashFragmentMembersInjector 
{
  public static void setPresenter(SplashFragment instance, SplashPresenter presenter) 
  {
    instance.presenter = presenter;
  }

  public static void setNavigator(SplashFragment instance, FragmentNavigator navigator) 
  {
    instance.navigator = navigator;
  }

  public static void setDialogManager(SplashFragment instance, DialogManager dialogManager)
  {
    instance.dialogManager = dialogManager;
  }
  
}
