package com.veltavik.domain.interactors;

import com.veltavik.api.search.PlaceSearcher;

/**
 * Builds GeocodeWaypoint from the GetStop and UpdateStop interactors plus a PlaceSearcher.
 */
public final class GeocodeWaypointFactory implements h.b.e_2<GeocodeWaypoint> {
  private final j.a.a<GetStop> getStopProvider;
  
  private final j.a.a<UpdateStop> updateStopProvider;
  
  private final j.a.a<PlaceSearcher> searcherProvider;
  
  public GeocodeWaypointFactory(j.a.a<GetStop> getStop, j.a.a<UpdateStop> updateStop,
      j.a.a<PlaceSearcher> searcher) {
    this.getStopProvider = getStop;
    this.updateStopProvider = updateStop;
    this.searcherProvider = searcher;
  }
  
  public static GeocodeWaypointFactory create(j.a.a<GetStop> getStop,
      j.a.a<UpdateStop> updateStop, j.a.a<PlaceSearcher> searcher) {
    return new GeocodeWaypointFactory(getStop, updateStop, searcher);
  }
  
  /**
   * All three types differ, so an argument order mistake against the GeocodeWaypoint constructor
   * is a compile error.
   */
  public static GeocodeWaypoint newInstance(GetStop getStop, UpdateStop updateStop,
      PlaceSearcher searcher) {
    return new GeocodeWaypoint(getStop, updateStop, searcher);
  }

  /**
   * Each call queries getStop, then updateStop, then searcher.
   */
  @Override
  public GeocodeWaypoint get() {
    return newInstance(getStopProvider.get(), updateStopProvider.get(), searcherProvider.get());
  }
}
