/*
 * Assembles SearchViewModel objects by combining a caller-supplied SavedStateHandle with fifteen
 * injected dependencies. The providers are captured once in the constructor and resolved only
 * inside createViewModel(). Each view model creation therefore receives whatever each binding
 * yields at that moment: a fresh object, or a shared one if the binding is scoped.
 * SearchViewModelAssistedFactory calls createViewModel() with the state handle it is given.
 * create() builds this factory, and newInstance() performs the actual constructor call.
 */
package com.veltavik.ui.home.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.domain.interactors.CreateWaypoint;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.DuplicateStop;
import com.veltavik.domain.interactors.GeocodeWaypoint;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.UpdateRoute;
import com.veltavik.domain.interactors.UpdateStartEndStop;
import com.veltavik.domain.interactors.UpdateStop;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.PushEvent;

import javax.inject.Provider;

public final class SearchViewModelFactory {
  private final Provider<CreateWaypoint> createWaypointProvider;

  private final Provider<UpdateStartEndStop> updateStartEndStopProvider;

  private final Provider<UpdateStop> updateStopProvider;

  private final Provider<GetActiveRouteSnapshot> snapshotProvider;

  private final Provider<UpdateRoute> updateRouteProvider;

  private final Provider<DeleteStop> deleteStopProvider;

  private final Provider<PlaceSearcher> searchApiProvider;

  /**
   * Supplies SearchHintProvider, the type SearchPredicateFactory builds from an AppPredicate. The
   * view model also receives an AppPredicate directly, through predicateProvider.
   */
  private final Provider<SearchHintProvider> filterProvider;

  private final Provider<AppPredicate> predicateProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<EventTracking> trackingProvider;

  /**
   * Queue of PushEvent items handed to the view model. Its element type differs from the DeepLink
   * queue used by the login view model and the intent handler.
   */
  private final Provider<EventQueue<PushEvent>> queueProvider;

  private final Provider<GeocodeWaypoint> geocodeWaypointProvider;

  private final Provider<DuplicateStop> duplicateStopProvider;

  /**
   * The Lifecycle is also held as a provider, so the view model receives whichever Lifecycle is
   * bound at the moment of creation.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  /**
   * All fifteen parameters have distinct types, so passing providers in the wrong order fails to
   * compile rather than silently wiring one dependency into another's slot.
   */
  public SearchViewModelFactory(Provider<CreateWaypoint> createWaypointProvider,
      Provider<UpdateStartEndStop> updateStartEndStopProvider,
      Provider<UpdateStop> updateStopProvider,
      Provider<GetActiveRouteSnapshot> snapshotProvider,
      Provider<UpdateRoute> updateRouteProvider, Provider<DeleteStop> deleteStopProvider,
      Provider<PlaceSearcher> searchApiProvider, Provider<SearchHintProvider> filterProvider,
      Provider<AppPredicate> predicateProvider,
      Provider<LocationProvider> locationProvider, Provider<EventTracking> trackingProvider,
      Provider<EventQueue<PushEvent>> queueProvider,
      Provider<GeocodeWaypoint> geocodeWaypointProvider,
      Provider<DuplicateStop> duplicateStopProvider, Provider<Lifecycle> lifecycleProvider) {
    this.createWaypointProvider = createWaypointProvider;
    this.updateStartEndStopProvider = updateStartEndStopProvider;
    this.updateStopProvider = updateStopProvider;
    this.snapshotProvider = snapshotProvider;
    this.updateRouteProvider = updateRouteProvider;
    this.deleteStopProvider = deleteStopProvider;
    this.searchApiProvider = searchApiProvider;
    this.filterProvider = filterProvider;
    this.predicateProvider = predicateProvider;
    this.locationProvider = locationProvider;
    this.trackingProvider = trackingProvider;
    this.queueProvider = queueProvider;
    this.geocodeWaypointProvider = geocodeWaypointProvider;
    this.duplicateStopProvider = duplicateStopProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * Resolves every provider in field order on each call and returns a new view model. The handle
   * is not stored, so each call can bind a different saved state. If any provider throws, no view
   * model is created.
   */
  public SearchViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, createWaypointProvider.get(), updateStartEndStopProvider.get(), updateStopProvider.get(), snapshotProvider.get(), updateRouteProvider.get(), deleteStopProvider.get(), searchApiProvider.get(), filterProvider.get(), predicateProvider.get(), locationProvider.get(), trackingProvider.get(), queueProvider.get(), geocodeWaypointProvider.get(), duplicateStopProvider.get(), lifecycleProvider.get());
  }

  /**
   * Static entry used to build the factory. It only captures the providers and resolves none of
   * them.
   */
  public static SearchViewModelFactory create(Provider<CreateWaypoint> createWaypointProvider,
      Provider<UpdateStartEndStop> updateStartEndStopProvider,
      Provider<UpdateStop> updateStopProvider,
      Provider<GetActiveRouteSnapshot> snapshotProvider,
      Provider<UpdateRoute> updateRouteProvider, Provider<DeleteStop> deleteStopProvider,
      Provider<PlaceSearcher> searchApiProvider, Provider<SearchHintProvider> filterProvider,
      Provider<AppPredicate> predicateProvider,
      Provider<LocationProvider> locationProvider, Provider<EventTracking> trackingProvider,
      Provider<EventQueue<PushEvent>> queueProvider,
      Provider<GeocodeWaypoint> geocodeWaypointProvider,
      Provider<DuplicateStop> duplicateStopProvider, Provider<Lifecycle> lifecycleProvider) {
    return new SearchViewModelFactory(createWaypointProvider, updateStartEndStopProvider, updateStopProvider, snapshotProvider, updateRouteProvider, deleteStopProvider, searchApiProvider, filterProvider, predicateProvider, locationProvider, trackingProvider, queueProvider, geocodeWaypointProvider, duplicateStopProvider, lifecycleProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved. The
   * SavedStateHandle comes first, and the rest follow the same order as the fields.
   */
  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      CreateWaypoint createWaypoint, UpdateStartEndStop updateStartEndStop,
      UpdateStop updateStop, GetActiveRouteSnapshot snapshot, UpdateRoute updateRoute,
      DeleteStop deleteStop, PlaceSearcher searchApi, SearchHintProvider filterProvider,
      AppPredicate predicate, LocationProvider locationProvider, EventTracking tracking,
      EventQueue<PushEvent> queue, GeocodeWaypoint geocodeWaypoint,
      DuplicateStop duplicateStop, Lifecycle lifecycle) {
    return new SearchViewModel(savedStateHandle, createWaypoint, updateStartEndStop, updateStop, snapshot, updateRoute, deleteStop, searchApi, filterProvider, predicate, locationProvider, tracking, queue, geocodeWaypoint, duplicateStop, lifecycle);
  }
}
