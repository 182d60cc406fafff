package com.veltavik.api.data;

import com.veltavik.api.search.PlaceTypeConverter;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new GeocodedAddressMapper around the PlaceTypeConverter its provider
 * returns; nothing is kept between calls.
 */
public final class PlaceSearchDataSourceProvider implements e_2<GeocodedAddressMapper> {
  private final a<PlaceTypeConverter> searchHelperProvider;

  public PlaceSearchDataSourceProvider(a<PlaceTypeConverter> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static PlaceSearchDataSourceProvider create(a<PlaceTypeConverter> searchHelperProvider) {
    return new PlaceSearchDataSourceProvider(searchHelperProvider);
  }

  public static GeocodedAddressMapper provideDataSource(PlaceTypeConverter searchHelper) {
    return new GeocodedAddressMapper(searchHelper);
  }

  @Override
  public GeocodedAddressMapper get() {
    return provideDataSource(searchHelperProvider.get());
  }
}
