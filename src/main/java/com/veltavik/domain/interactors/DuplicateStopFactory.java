package com.veltavik.domain.interactors;

/**
 * DuplicateStop depends on two other interactors, CreateWaypoint and GetStop, not on repositories
 * directly. Each get() resolves both through their providers.
 */
public final class DuplicateStopFactory implements h.b.e_2<DuplicateStop> {
  private final j.a.a<CreateWaypoint> createWaypointProvider;
  
  private final j.a.a<GetStop> getStopProvider;
  
  public DuplicateStopFactory(j.a.a<CreateWaypoint> createWaypoint, j.a.a<GetStop> getStop) {
    this.createWaypointProvider = createWaypoint;
    this.getStopProvider = getStop;
  }
  
  public static DuplicateStopFactory create(j.a.a<CreateWaypoint> createWaypoint,
      j.a.a<GetStop> getStop) {
    return new DuplicateStopFactory(createWaypoint, getStop);
  }
  
  public static DuplicateStop newInstance(CreateWaypoint createWaypoint, GetStop getStop) {
    return new DuplicateStop(createWaypoint, getStop);
  }

  @Override
  public DuplicateStop get() {
    return newInstance(createWaypointProvider.get(), getStopProvider.get());
  }
}
