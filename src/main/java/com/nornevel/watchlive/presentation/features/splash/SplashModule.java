/*
 * Supplies SplashView by returning the SplashFragment instance itself.
 */
package com.nornevel.watchlive.presentation.features.splash;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SplashModule
{
    @Provides
    static SplashView provideView(SplashFragment view) {
        return view;
    }


}
