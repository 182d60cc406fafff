package com.veltavik.domain.interactors;

import h.b.e_2;
import j.a.a;

/**
 * Composes five interactors, all looked up only when get() runs; building this object resolves
 * none of them.
 */
public final class ApplySettingsToActiveRouteFactory implements e_2<ApplySettingsToActiveRoute> {
  private final a<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider;

  private final a<UpdateRoute> updateRouteProvider;

  private final a<DeleteStop> deleteStopProvider;

  private final a<UpdateStartEndStop> updateStartEndStopProvider;

  private final a<UpdateStop> updateStopProvider;

  public ApplySettingsToActiveRouteFactory(
      a<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider,
      a<UpdateRoute> updateRouteProvider, a<DeleteStop> deleteStopProvider,
      a<UpdateStartEndStop> updateStartEndStopProvider, a<UpdateStop> updateStopProvider) {
    this.getActiveRouteSnapshotProvider = getActiveRouteSnapshotProvider;
    this.updateRouteProvider = updateRouteProvider;
    this.deleteStopProvider = deleteStopProvider;
    this.updateStartEndStopProvider = updateStartEndStopProvider;
    this.updateStopProvider = updateStopProvider;
  }

  @Override
  public ApplySettingsToActiveRoute get() {
    // Order is snapshot, route update, stop deletion, start/end update, stop update. It must stay
    // aligned with the ApplySettingsToActiveRoute constructor.
    return newInstance(getActiveRouteSnapshotProvider.get(), updateRouteProvider.get(), deleteStopProvider.get(), updateStartEndStopProvider.get(), updateStopProvider.get());
  }

  public static ApplySettingsToActiveRouteFactory create(
      a<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider,
      a<UpdateRoute> updateRouteProvider, a<DeleteStop> deleteStopProvider,
      a<UpdateStartEndStop> updateStartEndStopProvider, a<UpdateStop> updateStopProvider) {
    return new ApplySettingsToActiveRouteFactory(getActiveRouteSnapshotProvider, updateRouteProvider, deleteStopProvider, updateStartEndStopProvider, updateStopProvider);
  }

  /**
   * Static entry for callers that already hold the five interactors; no provider is involved.
   */
  public static ApplySettingsToActiveRoute newInstance(
      GetActiveRouteSnapshot getActiveRouteSnapshot, UpdateRoute updateRoute,
      DeleteStop deleteStop, UpdateStartEndStop updateStartEndStop, UpdateStop updateStop) {
    return new ApplySettingsToActiveRoute(getActiveRouteSnapshot, updateRoute, deleteStop, updateStartEndStop, updateStop);
  }
}
