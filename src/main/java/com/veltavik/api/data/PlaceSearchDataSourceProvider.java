/*
 * Supplies a GeocodedAddressMapper built over the PlaceTypeConverter its provider returns. If that
 * binding is PlaceSearchHelperProvider, which makes a new converter per get, each mapper receives
 * its own converter.
 */
package com.veltavik.api.data;

import com.veltavik.api.search.PlaceTypeConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceSearchDataSourceProvider implements Factory<GeocodedAddressMapper> {
  private final Provider<PlaceTypeConverter> searchHelperProvider;

  public PlaceSearchDataSourceProvider(Provider<PlaceTypeConverter> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static PlaceSearchDataSourceProvider create(Provider<PlaceTypeConverter> searchHelperProvider) {
    return new PlaceSearchDataSourceProvider(searchHelperProvider);
  }

  /**
   * Returns a new mapper on every call; nothing here caches it.
   */
  public static GeocodedAddressMapper provideDataSource(PlaceTypeConverter searchHelper) {
    return new GeocodedAddressMapper(searchHelper);
  }

  @Override
  public GeocodedAddressMapper get() {
    return provideDataSource(searchHelperProvider.get());
  }
}
