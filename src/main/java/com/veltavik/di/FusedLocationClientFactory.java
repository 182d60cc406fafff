/*
 * Supplies the Play services FusedLocationProviderClient, which
 * AppModule.provideFusedLocationClient builds from the Application that the provider returns on
 * each get(). The client type is spelled fully qualified because it is not imported.
 */
package com.veltavik.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FusedLocationClientFactory implements Factory<com.google.android.gms.location.FusedLocationProviderClient> {
  private final Provider<Application> applicationProvider;

  public FusedLocationClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.google.android.gms.location.FusedLocationProviderClient get() {
    return provideFusedLocationClient(applicationProvider.get());
  }

  public static FusedLocationClientFactory create(Provider<Application> applicationProvider) {
    return new FusedLocationClientFactory(applicationProvider);
  }

  /**
   * This static path is for callers that already hold an Application. checkNotNullFromProvides
   * throws a NullPointerException if AppModule returns null.
   */
  public static com.google.android.gms.location.FusedLocationProviderClient provideFusedLocationClient(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFusedLocationClient(app));
  }
}
