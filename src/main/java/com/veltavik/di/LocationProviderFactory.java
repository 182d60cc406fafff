/*
 * Binds the LocationProvider interface to a PlayLocationProvider. Each get() takes one from the
 * provider and runs it through AppModule.provideLocationProvider, keeping no reference afterwards.
 */
package com.veltavik.di;

import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.location.PlayLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final Provider<PlayLocationProvider> providerSourceProvider;

  public LocationProviderFactory(Provider<PlayLocationProvider> providerSourceProvider) {
    this.providerSourceProvider = providerSourceProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(providerSourceProvider.get());
  }

  public static LocationProviderFactory create(Provider<PlayLocationProvider> providerSourceProvider) {
    return new LocationProviderFactory(providerSourceProvider);
  }

  /**
   * Callers can use this directly with a PlayLocationProvider. The result must be non-null,
   * otherwise checkNotNullFromProvides throws a NullPointerException.
   */
  public static LocationProvider provideLocationProvider(PlayLocationProvider providerSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationProvider(providerSource));
  }
}
