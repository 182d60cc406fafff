/*
 * Creates DuplicateStop instances for injection. create stores the two providers, while
 * newInstance is a direct path that skips providers entirely.
 */
package com.veltavik.domain.interactors;

/**
 * DuplicateStop depends on two other interactors, CreateWaypoint and StopFetcher, not on repositories
 * directly. Each get() resolves both through their providers.
 */
public final class DuplicateStopFactory implements dagger.internal.Factory<DuplicateStop> {
  private final javax.inject.Provider<CreateWaypoint> createWaypointProvider;
  
  /**
   * The field and parameter are named getStop but hold a StopFetcher provider. newInstance passes
   * the fetched object as the second DuplicateStop constructor argument.
   */
  private final javax.inject.Provider<StopFetcher> getStopProvider;
  
  public DuplicateStopFactory(javax.inject.Provider<CreateWaypoint> createWaypoint, javax.inject.Provider<StopFetcher> getStop) {
    this.createWaypointProvider = createWaypoint;
    this.getStopProvider = getStop;
  }
  
  public static DuplicateStopFactory create(javax.inject.Provider<CreateWaypoint> createWaypoint,
      javax.inject.Provider<StopFetcher> getStop) {
    return new DuplicateStopFactory(createWaypoint, getStop);
  }
  
  public static DuplicateStop newInstance(CreateWaypoint createWaypoint, StopFetcher getStop) {
    return new DuplicateStop(createWaypoint, getStop);
  }

  @Override
  public DuplicateStop get() {
    // Each call returns a new DuplicateStop; the CreateWaypoint inside it is whatever its provider
    // returns.
    return newInstance(createWaypointProvider.get(), getStopProvider.get());
  }
}
