package com.veltavik.api.data;

import com.veltavik.api.search.PlaceTypeConverter;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new LocationsRequestMapper around the PlaceTypeConverter its provider
 * returns; nothing is kept between calls.
 */
public final class PlaceSearchCacheProvider implements e_2<LocationsRequestMapper> {
  private final a<PlaceTypeConverter> searchHelperProvider;

  public PlaceSearchCacheProvider(a<PlaceTypeConverter> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static PlaceSearchCacheProvider create(a<PlaceTypeConverter> searchHelperProvider) {
    return new PlaceSearchCacheProvider(searchHelperProvider);
  }

  public static LocationsRequestMapper provideCache(PlaceTypeConverter searchHelper) {
    return new LocationsRequestMapper(searchHelper);
  }

  @Override
  public LocationsRequestMapper get() {
    return provideCache(searchHelperProvider.get());
  }
}
