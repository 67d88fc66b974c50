/*
 * Looks up the system ConnectivityManager through the app object via ServiceModule each time get()
 * runs. If the lookup returns null, it throws a NullPointerException instead of passing null on.
 */
package com.nornevel.watchlive.di.module;

import android.net.ConnectivityManager;

import com.nornevel.watchlive.WatchLiveApp;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<WatchLiveApp> appProvider;

  public ConnectivityManagerFactory(Provider<WatchLiveApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(appProvider.get());
  }

  public static ConnectivityManager provideConnectivityManager(WatchLiveApp app) {
      // A null here surfaces as an error at injection time, so code that receives the manager need
      // not test it for null.
      return Preconditions.checkNotNull(ServiceModule.provideConnectivityManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectivityManagerFactory create(Provider<WatchLiveApp> appProvider) {
      return new ConnectivityManagerFactory(appProvider);
  }
}
