/*
 * Constructs ApplySettingsToActiveRoute from five other interactors: GetActiveRouteSnapshot,
 * UpdateRoute, DeleteStop, UpdateStartEndStop and UpdateStop. The factory holds one provider for
 * each; get() resolves all five and hands them to newInstance, which forwards them by position to
 * the constructor. Every get() call creates a new instance.
 */
package com.veltavik.domain.interactors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplySettingsToActiveRouteFactory implements Factory<ApplySettingsToActiveRoute> {
  /**
   * Supplies the snapshot interactor, first in every argument list here.
   */
  private final Provider<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider;

  private final Provider<UpdateRoute> updateRouteProvider;

  private final Provider<DeleteStop> deleteStopProvider;

  /**
   * UpdateStartEndStop and UpdateStop are separate dependencies, held by distinct providers in
   * fourth and fifth position.
   */
  private final Provider<UpdateStartEndStop> updateStartEndStopProvider;

  private final Provider<UpdateStop> updateStopProvider;

  public ApplySettingsToActiveRouteFactory(
      Provider<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider,
      Provider<UpdateRoute> updateRouteProvider, Provider<DeleteStop> deleteStopProvider,
      Provider<UpdateStartEndStop> updateStartEndStopProvider, Provider<UpdateStop> updateStopProvider) {
    this.getActiveRouteSnapshotProvider = getActiveRouteSnapshotProvider;
    this.updateRouteProvider = updateRouteProvider;
    this.deleteStopProvider = deleteStopProvider;
    this.updateStartEndStopProvider = updateStartEndStopProvider;
    this.updateStopProvider = updateStopProvider;
  }

  @Override
  public ApplySettingsToActiveRoute get() {
    // All five providers are resolved before construction, left to right; one that throws means no
    // instance and no further lookups.
    return newInstance(getActiveRouteSnapshotProvider.get(), updateRouteProvider.get(), deleteStopProvider.get(), updateStartEndStopProvider.get(), updateStopProvider.get());
  }

  public static ApplySettingsToActiveRouteFactory create(
      Provider<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider,
      Provider<UpdateRoute> updateRouteProvider, Provider<DeleteStop> deleteStopProvider,
      Provider<UpdateStartEndStop> updateStartEndStopProvider, Provider<UpdateStop> updateStopProvider) {
    // Only stores the providers; nothing is resolved at this point.
    return new ApplySettingsToActiveRouteFactory(getActiveRouteSnapshotProvider, updateRouteProvider, deleteStopProvider, updateStartEndStopProvider, updateStopProvider);
  }

  public static ApplySettingsToActiveRoute newInstance(
      GetActiveRouteSnapshot getActiveRouteSnapshot, UpdateRoute updateRoute,
      DeleteStop deleteStop, UpdateStartEndStop updateStartEndStop, UpdateStop updateStop) {
    return new ApplySettingsToActiveRoute(getActiveRouteSnapshot, updateRoute, deleteStop, updateStartEndStop, updateStop);
  }
}
