/*
 * Builds MapViewModel instances once a SavedStateHandle is supplied, pairing that handle with
 * eight dependencies drawn from providers. The constructor and create only store the providers.
 * createViewModel resolves all eight at call time and passes them with the handle to newInstance,
 * which forwards them in MapViewModel constructor order. MapViewModelAssistedFactory calls
 * createViewModel to expose this class through the ViewModelFactory interface.
 */
package com.veltavik.ui.home.navigate.map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.interactors.CreateWaypoint;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.utils.PushEvent;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MapViewModelFactory {
  private final Provider<GetActiveRouteSnapshot> snapshotProvider;

  /**
   * The view model receives a plain CoroutineDispatcher, a different type from the Dispatchers
   * value that MapOverlayFactory passes to PolylineCache.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<CreateWaypoint> createWaypointProvider;

  private final Provider<EventTracking> eventTrackingProvider;

  private final Provider<SettingsStore> coreHelperProvider;

  /**
   * Carries PushEvent items; NavigateViewModelFactory injects the same EventQueue<PushEvent> type,
   * so both view models receive a queue of that type.
   */
  private final Provider<EventQueue<PushEvent>> eventQueueProvider;

  public MapViewModelFactory(Provider<GetActiveRouteSnapshot> snapshotProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CreateWaypoint> createWaypointProvider,
      Provider<EventTracking> eventTrackingProvider, Provider<SettingsStore> coreHelperProvider,
      Provider<EventQueue<PushEvent>> eventQueueProvider) {
    this.snapshotProvider = snapshotProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.locationProvider = locationProvider;
    this.createWaypointProvider = createWaypointProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.coreHelperProvider = coreHelperProvider;
    this.eventQueueProvider = eventQueueProvider;
  }

  public static MapViewModelFactory create(Provider<GetActiveRouteSnapshot> snapshotProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CreateWaypoint> createWaypointProvider,
      Provider<EventTracking> eventTrackingProvider, Provider<SettingsStore> coreHelperProvider,
      Provider<EventQueue<PushEvent>> eventQueueProvider) {
    return new MapViewModelFactory(snapshotProvider, dispatcherProvider, lifecycleProvider, locationProvider, createWaypointProvider, eventTrackingProvider, coreHelperProvider, eventQueueProvider);
  }

  /**
   * The handle comes first and the other values follow field order. Every parameter type here is
   * different, so passing two arguments in the wrong order is caught at compile time.
   */
  public static MapViewModel newInstance(SavedStateHandle handle, GetActiveRouteSnapshot snapshot,
      CoroutineDispatcher dispatcher, Lifecycle lifecycle, LocationProvider location,
      CreateWaypoint createWaypoint, EventTracking eventTracking, SettingsStore coreHelper,
      EventQueue<PushEvent> eventQueue) {
    return new MapViewModel(handle, snapshot, dispatcher, lifecycle, location, createWaypoint, eventTracking, coreHelper, eventQueue);
  }

  /**
   * Unlike NavigateViewModelFactory, nothing is forwarded as a provider. All eight dependencies
   * are resolved on each call, so each view model holds the instances its providers returned at
   * creation.
   */
  public MapViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, snapshotProvider.get(), dispatcherProvider.get(), lifecycleProvider.get(), locationProvider.get(), createWaypointProvider.get(), eventTrackingProvider.get(), coreHelperProvider.get(), eventQueueProvider.get());
  }
}
