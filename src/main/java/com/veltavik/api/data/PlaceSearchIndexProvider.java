/*
 * Supplies a SearchResultMapper over a PlaceTypeConverter, following the same
 * resolve-then-construct steps as the geocoding and locations-request mapper providers in this
 * package.
 */
package com.veltavik.api.data;

import com.veltavik.api.search.PlaceTypeConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceSearchIndexProvider implements Factory<SearchResultMapper> {
  private final Provider<PlaceTypeConverter> searchHelperProvider;

  public PlaceSearchIndexProvider(Provider<PlaceTypeConverter> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static PlaceSearchIndexProvider create(Provider<PlaceTypeConverter> searchHelperProvider) {
    return new PlaceSearchIndexProvider(searchHelperProvider);
  }

  /**
   * Constructs the mapper directly, so unlike the ApiFactory-backed providers it needs no null
   * check.
   */
  public static SearchResultMapper provideIndex(PlaceTypeConverter searchHelper) {
    return new SearchResultMapper(searchHelper);
  }

  @Override
  public SearchResultMapper get() {
    return provideIndex(searchHelperProvider.get());
  }
}
