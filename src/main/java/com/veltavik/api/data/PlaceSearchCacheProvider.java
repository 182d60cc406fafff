/*
 * Supplies a LocationsRequestMapper wrapping the PlaceTypeConverter from its provider; get
 * resolves the converter each time, and provideCache constructs a fresh mapper around it.
 */
package com.veltavik.api.data;

import com.veltavik.api.search.PlaceTypeConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceSearchCacheProvider implements Factory<LocationsRequestMapper> {
  private final Provider<PlaceTypeConverter> searchHelperProvider;

  public PlaceSearchCacheProvider(Provider<PlaceTypeConverter> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static PlaceSearchCacheProvider create(Provider<PlaceTypeConverter> searchHelperProvider) {
    return new PlaceSearchCacheProvider(searchHelperProvider);
  }

  /**
   * Static, so the mapper can be built from a converter without a provider instance; a constructor
   * result needs no null check.
   */
  public static LocationsRequestMapper provideCache(PlaceTypeConverter searchHelper) {
    return new LocationsRequestMapper(searchHelper);
  }

  @Override
  public LocationsRequestMapper get() {
    return provideCache(searchHelperProvider.get());
  }
}
