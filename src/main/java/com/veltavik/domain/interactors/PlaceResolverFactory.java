/*
 * Wraps a PlaceSearcher provider. On each get(), it builds a new PlaceResolver around whatever
 * searcher the provider returns at that time.
 */
package com.veltavik.domain.interactors;

import com.veltavik.api.search.PlaceSearcher;

public final class PlaceResolverFactory implements dagger.internal.Factory<PlaceResolver> {
  private final javax.inject.Provider<PlaceSearcher> searcherProvider;
  
  public PlaceResolverFactory(javax.inject.Provider<PlaceSearcher> searcher) {
    this.searcherProvider = searcher;
  }
  
  public static PlaceResolverFactory create(javax.inject.Provider<PlaceSearcher> searcher) {
    return new PlaceResolverFactory(searcher);
  }
  
  /**
   * Direct construction path for callers that already hold a PlaceSearcher.
   */
  public static PlaceResolver newInstance(PlaceSearcher searcher) {
    return new PlaceResolver(searcher);
  }

  @Override
  public PlaceResolver get() {
    return newInstance(searcherProvider.get());
  }
}
