/*
 * Supplies the LocationManager for the Application through SystemServices; get() reads the
 * Application from the stored provider on every call, so the provider is not touched until a
 * LocationManager is actually requested.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationManagerFactory implements Factory<LocationManager> {
  private final Provider<Application> applicationProvider;

  public LocationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(applicationProvider.get());
  }

  public static LocationManagerFactory create(Provider<Application> applicationProvider) {
    return new LocationManagerFactory(applicationProvider);
  }

  public static LocationManager provideLocationManager(Application application) {
    // checkNotNull turns a null from getLocationManager into a NullPointerException with this
    // message, so the code being injected never receives null.
    return Preconditions.checkNotNull(SystemServices.Companion.getLocationManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
