package com.veltavik.domain.interactors;

import com.veltavik.api.search.PlaceSearcher;

/**
 * Supplies a new PlaceResolver on each get(), built on whatever PlaceSearcher the provider yields.
 */
public final class PlaceResolverFactory implements h.b.e_2<PlaceResolver> {
  private final j.a.a<PlaceSearcher> searcherProvider;
  
  public PlaceResolverFactory(j.a.a<PlaceSearcher> searcher) {
    this.searcherProvider = searcher;
  }
  
  public static PlaceResolverFactory create(j.a.a<PlaceSearcher> searcher) {
    return new PlaceResolverFactory(searcher);
  }
  
  public static PlaceResolver newInstance(PlaceSearcher searcher) {
    return new PlaceResolver(searcher);
  }

  @Override
  public PlaceResolver get() {
    return newInstance(searcherProvider.get());
  }
}
