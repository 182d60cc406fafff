/*
 * Builds NavigateViewModel instances for a given SavedStateHandle from 24 dependency providers.
 * These cover route snapshots, stop and route interactors, settings, location, two event queues,
 * tracking and formatting. The constructor and create only store the providers. createViewModel is
 * the one place they are read: it passes the handle and the resolved values to newInstance, which
 * calls the NavigateViewModel constructor in that order. NavigateViewModelAssistedFactory calls
 * createViewModel to expose this class as a ViewModelFactory, and OptimizeActiveRoute is the one
 * dependency that reaches the view model still wrapped in its provider.
 */
package com.veltavik.ui.home.navigate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.components.appscope.OverlayPermissionHelper;
import com.veltavik.core.DeepLink;
import com.veltavik.core.dispatch.PausableDispatcher;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.interactors.AdjustArrivalTime;
import com.veltavik.domain.interactors.ClearStops;
import com.veltavik.domain.interactors.FinishDrivingRoute;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.domain.interactors.RouteLocationRecorder;
import com.veltavik.domain.interactors.StartDrivingRoute;
import com.veltavik.domain.interactors.UndoMarkAsDone;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.domain.optimisation.OptimizeActiveRoute;
import com.veltavik.domain.privileges.UserPrivilegesManager;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.utils.AppIntentProvider;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.PushEvent;
import com.veltavik.utils.formatters.ApplicationUiFormatters;
import com.veltavik.utils.printing.RouteHtmlAdapter;

import javax.inject.Provider;

/**
 * Not itself a Dagger Factory and has no get(), because a view model cannot be built without the
 * SavedStateHandle that only the caller holds.
 */
public final class NavigateViewModelFactory {
  private final Provider<GetActiveRouteSnapshot> snapshotProvider;

  private final Provider<GetFeatures> featuresProvider;

  /**
   * Carries PushEvent items and is kept apart from the DeepLink queue below. The two providers
   * differ in type argument, so swapping them in any constructor call here fails to compile.
   */
  private final Provider<EventQueue<PushEvent>> utilEventQueueProvider;

  private final Provider<EventQueue<DeepLink>> coreEventQueueProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<PausableDispatcher> coreStoreProvider;

  /**
   * Supplies the SettingsStore; MapContextFactory and MapViewModelFactory also take a
   * SettingsStore.
   */
  private final Provider<SettingsStore> coreHelperProvider;

  private final Provider<UpdateSettings> updateSettingsProvider;

  /**
   * The only dependency not resolved in createViewModel. The provider itself goes to the view
   * model, so an OptimizeActiveRoute is obtained only if and when the view model calls get() on
   * it, possibly more than once.
   */
  private final Provider<OptimizeActiveRoute> optimizeRouteProvider;

  private final Provider<AppIntentProvider> appIntentProvider;

  /**
   * MarkAsDone and UndoMarkAsDone are separate bindings resolved independently, so each view model
   * receives one of each.
   */
  private final Provider<MarkAsDone> markAsDoneProvider;

  private final Provider<UndoMarkAsDone> undoMarkAsDoneProvider;

  private final Provider<AdjustArrivalTime> stopInteractorProvider;

  private final Provider<ClearStops> clearStopsProvider;

  /**
   * The view model receives a RouteHtmlAdapter, while NavigateFragmentFactory gives the fragment
   * an HtmlPrinter. The two HTML-related dependencies reach different objects.
   */
  private final Provider<RouteHtmlAdapter> routeHtmlAdapterProvider;

  private final Provider<StartDrivingRoute> startDrivingRouteProvider;

  private final Provider<FinishDrivingRoute> finishDrivingRouteProvider;

  private final Provider<EventTracking> eventTrackingProvider;

  private final Provider<RouteLocationRecorder> routeInteractorProvider;

  private final Provider<AppPredicate> appPredicateProvider;

  private final Provider<OverlayPermissionHelper> navigationStateProvider;

  private final Provider<UserPrivilegesManager> userPrivilegesProvider;

  private final Provider<ApplicationUiFormatters> textFormatterProvider;

  /**
   * Only stores the providers and calls no get(), so constructing this factory creates none of the
   * dependencies.
   */
  public NavigateViewModelFactory(Provider<GetActiveRouteSnapshot> snapshotProvider,
      Provider<GetFeatures> featuresProvider, Provider<EventQueue<PushEvent>> utilEventQueueProvider,
      Provider<EventQueue<DeepLink>> coreEventQueueProvider,
      Provider<LocationProvider> locationProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<PausableDispatcher> coreStoreProvider, Provider<SettingsStore> coreHelperProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<OptimizeActiveRoute> optimizeRouteProvider,
      Provider<AppIntentProvider> appIntentProvider, Provider<MarkAsDone> markAsDoneProvider,
      Provider<UndoMarkAsDone> undoMarkAsDoneProvider,
      Provider<AdjustArrivalTime> stopInteractorProvider, Provider<ClearStops> clearStopsProvider,
      Provider<RouteHtmlAdapter> routeHtmlAdapterProvider,
      Provider<StartDrivingRoute> startDrivingRouteProvider,
      Provider<FinishDrivingRoute> finishDrivingRouteProvider,
      Provider<EventTracking> eventTrackingProvider,
      Provider<RouteLocationRecorder> routeInteractorProvider,
      Provider<AppPredicate> appPredicateProvider,
      Provider<OverlayPermissionHelper> navigationStateProvider,
      Provider<UserPrivilegesManager> userPrivilegesProvider,
      Provider<ApplicationUiFormatters> textFormatterProvider) {
    this.snapshotProvider = snapshotProvider;
    this.featuresProvider = featuresProvider;
    this.utilEventQueueProvider = utilEventQueueProvider;
    this.coreEventQueueProvider = coreEventQueueProvider;
    this.locationProvider = locationProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.coreStoreProvider = coreStoreProvider;
    this.coreHelperProvider = coreHelperProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.optimizeRouteProvider = optimizeRouteProvider;
    this.appIntentProvider = appIntentProvider;
    this.markAsDoneProvider = markAsDoneProvider;
    this.undoMarkAsDoneProvider = undoMarkAsDoneProvider;
    this.stopInteractorProvider = stopInteractorProvider;
    this.clearStopsProvider = clearStopsProvider;
    this.routeHtmlAdapterProvider = routeHtmlAdapterProvider;
    this.startDrivingRouteProvider = startDrivingRouteProvider;
    this.finishDrivingRouteProvider = finishDrivingRouteProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.routeInteractorProvider = routeInteractorProvider;
    this.appPredicateProvider = appPredicateProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.userPrivilegesProvider = userPrivilegesProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  /**
   * Takes the same 24 providers in the same order as the constructor. Every provider has a
   * distinct type argument, so a mix-up between two of them is a compile error rather than a
   * silent wrong binding.
   */
  public static NavigateViewModelFactory create(Provider<GetActiveRouteSnapshot> snapshotProvider,
      Provider<GetFeatures> featuresProvider, Provider<EventQueue<PushEvent>> utilEventQueueProvider,
      Provider<EventQueue<DeepLink>> coreEventQueueProvider,
      Provider<LocationProvider> locationProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<PausableDispatcher> coreStoreProvider, Provider<SettingsStore> coreHelperProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<OptimizeActiveRoute> optimizeRouteProvider,
      Provider<AppIntentProvider> appIntentProvider, Provider<MarkAsDone> markAsDoneProvider,
      Provider<UndoMarkAsDone> undoMarkAsDoneProvider,
      Provider<AdjustArrivalTime> stopInteractorProvider, Provider<ClearStops> clearStopsProvider,
      Provider<RouteHtmlAdapter> routeHtmlAdapterProvider,
      Provider<StartDrivingRoute> startDrivingRouteProvider,
      Provider<FinishDrivingRoute> finishDrivingRouteProvider,
      Provider<EventTracking> eventTrackingProvider,
      Provider<RouteLocationRecorder> routeInteractorProvider,
      Provider<AppPredicate> appPredicateProvider,
      Provider<OverlayPermissionHelper> navigationStateProvider,
      Provider<UserPrivilegesManager> userPrivilegesProvider,
      Provider<ApplicationUiFormatters> textFormatterProvider) {
    return new NavigateViewModelFactory(snapshotProvider, featuresProvider, utilEventQueueProvider, coreEventQueueProvider, locationProvider, lifecycleProvider, coreStoreProvider, coreHelperProvider, updateSettingsProvider, optimizeRouteProvider, appIntentProvider, markAsDoneProvider, undoMarkAsDoneProvider, stopInteractorProvider, clearStopsProvider, routeHtmlAdapterProvider, startDrivingRouteProvider, finishDrivingRouteProvider, eventTrackingProvider, routeInteractorProvider, appPredicateProvider, navigationStateProvider, userPrivilegesProvider, textFormatterProvider);
  }

  /**
   * Takes already-resolved values plus the handle: 25 parameters in NavigateViewModel constructor
   * order. The eleventh, optimizeRouteProvider, is a Provider rather than an instance, so a caller
   * must supply a source of OptimizeActiveRoute, not the interactor itself.
   */
  public static NavigateViewModel newInstance(SavedStateHandle handle,
      GetActiveRouteSnapshot snapshot, GetFeatures features,
      EventQueue<PushEvent> utilEventQueue, EventQueue<DeepLink> coreEventQueue,
      LocationProvider location, Lifecycle lifecycle, PausableDispatcher coreStore,
      SettingsStore coreHelper, UpdateSettings updateSettings,
      Provider<OptimizeActiveRoute> optimizeRouteProvider, AppIntentProvider appIntentProvider,
      MarkAsDone markAsDone, UndoMarkAsDone undoMarkAsDone,
      AdjustArrivalTime stopInteractor, ClearStops clearStops,
      RouteHtmlAdapter routeHtmlAdapter, StartDrivingRoute startDrivingRoute,
      FinishDrivingRoute finishDrivingRoute, EventTracking eventTracking,
      RouteLocationRecorder routeInteractor, AppPredicate appPredicate,
      OverlayPermissionHelper navigationState, UserPrivilegesManager userPrivileges,
      ApplicationUiFormatters textFormatter) {
    return new NavigateViewModel(handle, snapshot, features, utilEventQueue, coreEventQueue, location, lifecycle, coreStore, coreHelper, updateSettings, optimizeRouteProvider, appIntentProvider, markAsDone, undoMarkAsDone, stopInteractor, clearStops, routeHtmlAdapter, startDrivingRoute, finishDrivingRoute, eventTracking, routeInteractor, appPredicate, navigationState, userPrivileges, textFormatter);
  }

  /**
   * Calls get() on 23 providers, in field order, every time it runs, so each view model receives
   * whatever those providers return at that moment. optimizeRouteProvider is forwarded as is, so
   * no OptimizeActiveRoute is created by this call.
   */
  public NavigateViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, snapshotProvider.get(), featuresProvider.get(), utilEventQueueProvider.get(), coreEventQueueProvider.get(), locationProvider.get(), lifecycleProvider.get(), coreStoreProvider.get(), coreHelperProvider.get(), updateSettingsProvider.get(), optimizeRouteProvider, appIntentProvider.get(), markAsDoneProvider.get(), undoMarkAsDoneProvider.get(), stopInteractorProvider.get(), clearStopsProvider.get(), routeHtmlAdapterProvider.get(), startDrivingRouteProvider.get(), finishDrivingRouteProvider.get(), eventTrackingProvider.get(), routeInteractorProvider.get(), appPredicateProvider.get(), navigationStateProvider.get(), userPrivilegesProvider.get(), textFormatterProvider.get());
  }
}
