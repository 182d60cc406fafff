/*
 * Supplies the ConnectivityManager for the Application via SystemServices, reading the Application
 * from its provider each time get() runs and delegating to the static method, which can also be
 * called without a factory instance.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> applicationProvider;

  public ConnectivityManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(applicationProvider.get());
  }

  public static ConnectivityManagerFactory create(Provider<Application> applicationProvider) {
    return new ConnectivityManagerFactory(applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Application application) {
    // A null lookup result is rejected by checkNotNull, which throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(SystemServices.Companion.getConnectivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
