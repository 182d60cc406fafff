package com.veltavik.api.data;

import com.veltavik.api.search.PlaceTypeConverter;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new SearchResultMapper around the PlaceTypeConverter its provider
 * returns; nothing is kept between calls.
 */
public final class PlaceSearchIndexProvider implements e_2<SearchResultMapper> {
  private final a<PlaceTypeConverter> searchHelperProvider;

  public PlaceSearchIndexProvider(a<PlaceTypeConverter> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static PlaceSearchIndexProvider create(a<PlaceTypeConverter> searchHelperProvider) {
    return new PlaceSearchIndexProvider(searchHelperProvider);
  }

  public static SearchResultMapper provideIndex(PlaceTypeConverter searchHelper) {
    return new SearchResultMapper(searchHelper);
  }

  @Override
  public SearchResultMapper get() {
    return provideIndex(searchHelperProvider.get());
  }
}
