package com.nornevel.watchlive.presentation.features.splash;

import d.b.c_2;
import d.b.f_2;

public final class SplashModule_ProvideViewFactory implements c_2<SplashView>
{
  public static SplashView provideView(SplashFragment view) 
  {
    // A null view from the module is rejected here with this message.
    return f_2.c(SplashModule.provideView(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
