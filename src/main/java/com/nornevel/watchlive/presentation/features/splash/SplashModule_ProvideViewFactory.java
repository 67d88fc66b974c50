/*
 * Calls SplashModule.provideView and throws with the given message if it returns null.
 */
package com.nornevel.watchlive.presentation.features.splash;

import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory
{
  public static SplashView provideView(SplashFragment view) 
  {
    return Preconditions.checkNotNull(SplashModule.provideView(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
