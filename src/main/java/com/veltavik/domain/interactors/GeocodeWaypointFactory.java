/*
 * Provides GeocodeWaypoint instances. The constructor and create only keep three providers. Each
 * get() resolves them in order (stop fetcher, stop updater, place searcher) before calling
 * newInstance.
 */
package com.veltavik.domain.interactors;

import com.veltavik.api.search.PlaceSearcher;

/**
 * Builds GeocodeWaypoint from the StopFetcher and UpdateStop interactors plus a PlaceSearcher.
 */
public final class GeocodeWaypointFactory implements dagger.internal.Factory<GeocodeWaypoint> {
  /**
   * Named getStop although its type is StopFetcher; it supplies the first argument of both
   * newInstance and the GeocodeWaypoint constructor.
   */
  private final javax.inject.Provider<StopFetcher> getStopProvider;
  
  private final javax.inject.Provider<UpdateStop> updateStopProvider;
  
  private final javax.inject.Provider<PlaceSearcher> searcherProvider;
  
  public GeocodeWaypointFactory(javax.inject.Provider<StopFetcher> getStop, javax.inject.Provider<UpdateStop> updateStop,
      javax.inject.Provider<PlaceSearcher> searcher) {
    this.getStopProvider = getStop;
    this.updateStopProvider = updateStop;
    this.searcherProvider = searcher;
  }
  
  public static GeocodeWaypointFactory create(javax.inject.Provider<StopFetcher> getStop,
      javax.inject.Provider<UpdateStop> updateStop, javax.inject.Provider<PlaceSearcher> searcher) {
    return new GeocodeWaypointFactory(getStop, updateStop, searcher);
  }
  
  public static GeocodeWaypoint newInstance(StopFetcher getStop, UpdateStop updateStop,
      PlaceSearcher searcher) {
    return new GeocodeWaypoint(getStop, updateStop, searcher);
  }

  @Override
  public GeocodeWaypoint get() {
    // Each invocation creates a separate GeocodeWaypoint, and nothing is cached on this factory.
    return newInstance(getStopProvider.get(), updateStopProvider.get(), searcherProvider.get());
  }
}
