/*
 * Turns nine injected dependency holders into PaywallViewModel instances, one for each
 * SavedStateHandle. The constructor or create captures the holders once and does not ask them for
 * anything. Values are only read later, inside createViewModel, which resolves all nine and passes
 * them after the handle to newInstance. newInstance is the only place the view model constructor
 * is called. PaywallViewModelProvider wraps this factory so that code which knows only the
 * ViewModelFactory interface can reach it.
 */
package com.veltavik.ui.home.paywall;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.experiments.AppTestRegistry;
import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.auth.AuthManager;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.billing.TeamsSubscriptionManager;
import com.veltavik.core.dispatch.PausableDispatcher;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetUser;

/**
 * Builds PaywallViewModel from nine dependency holders plus a SavedStateHandle. Fields reach the
 * view model by position and type, not by name. For instance, appSettingsProvider carries the
 * PausableDispatcher and analyticsSettingsProvider the AppTestRegistry.
 */
public final class PaywallViewModelFactory {
  private final javax.inject.Provider<GetActiveRouteSnapshot> snapshotProvider;
  /**
   * Holds a GetUser interactor, whatever the field name suggests; it fills the third constructor
   * slot, after the handle and the snapshot interactor.
   */
  private final javax.inject.Provider<GetUser> routeLoaderProvider;
  private final javax.inject.Provider<Lifecycle> lifecycleProvider;
  private final javax.inject.Provider<SubscriptionManager> subscriptionManagerProvider;
  private final javax.inject.Provider<TeamsSubscriptionManager> teamsSubscriptionManagerProvider;
  private final javax.inject.Provider<EventTracking> eventTrackingProvider;
  private final javax.inject.Provider<AuthManager> authManagerProvider;
  private final javax.inject.Provider<PausableDispatcher> appSettingsProvider;
  private final javax.inject.Provider<AppTestRegistry> analyticsSettingsProvider;

  /**
   * Only stores the holders and never calls get() here, so no dependency is created until a view
   * model is requested. Nothing checks for null, so a null holder shows up only when
   * createViewModel runs.
   */
  public PaywallViewModelFactory(javax.inject.Provider<GetActiveRouteSnapshot> snapshotProvider, javax.inject.Provider<GetUser> routeLoaderProvider, javax.inject.Provider<Lifecycle> lifecycleProvider, javax.inject.Provider<SubscriptionManager> subscriptionManagerProvider, javax.inject.Provider<TeamsSubscriptionManager> teamsSubscriptionManagerProvider, javax.inject.Provider<EventTracking> eventTrackingProvider, javax.inject.Provider<AuthManager> authManagerProvider, javax.inject.Provider<PausableDispatcher> appSettingsProvider, javax.inject.Provider<AppTestRegistry> analyticsSettingsProvider) {
    this.snapshotProvider = snapshotProvider;
    this.routeLoaderProvider = routeLoaderProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.teamsSubscriptionManagerProvider = teamsSubscriptionManagerProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.authManagerProvider = authManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.analyticsSettingsProvider = analyticsSettingsProvider;
  }

  /**
   * Static twin of the constructor that returns an identical factory; code wiring the graph can
   * use either one.
   */
  public static PaywallViewModelFactory create(javax.inject.Provider<GetActiveRouteSnapshot> snapshotProvider, javax.inject.Provider<GetUser> routeLoaderProvider, javax.inject.Provider<Lifecycle> lifecycleProvider, javax.inject.Provider<SubscriptionManager> subscriptionManagerProvider, javax.inject.Provider<TeamsSubscriptionManager> teamsSubscriptionManagerProvider, javax.inject.Provider<EventTracking> eventTrackingProvider, javax.inject.Provider<AuthManager> authManagerProvider, javax.inject.Provider<PausableDispatcher> appSettingsProvider, javax.inject.Provider<AppTestRegistry> analyticsSettingsProvider) {
    return new PaywallViewModelFactory(snapshotProvider, routeLoaderProvider, lifecycleProvider, subscriptionManagerProvider, teamsSubscriptionManagerProvider, eventTrackingProvider, authManagerProvider, appSettingsProvider, analyticsSettingsProvider);
  }

  /**
   * Order must match the PaywallViewModel constructor: the handle first, then the nine
   * dependencies in field order.
   */
  public static PaywallViewModel newInstance(SavedStateHandle savedStateHandle, GetActiveRouteSnapshot snapshotProvider, GetUser routeLoaderProvider, Lifecycle lifecycleProvider, SubscriptionManager subscriptionManagerProvider, TeamsSubscriptionManager teamsSubscriptionManagerProvider, EventTracking eventTrackingProvider, AuthManager authManagerProvider, PausableDispatcher appSettingsProvider, AppTestRegistry analyticsSettingsProvider) {
    // The parameters keep the holder names but receive resolved objects, so code that already has
    // instances can skip the holders entirely.
    return new PaywallViewModel(savedStateHandle, snapshotProvider, routeLoaderProvider, lifecycleProvider, subscriptionManagerProvider, teamsSubscriptionManagerProvider, eventTrackingProvider, authManagerProvider, appSettingsProvider, analyticsSettingsProvider);
  }

  /**
   * Calls get() on all nine holders each time a view model is built, and keeps nothing between
   * calls. The handle comes from the caller because a SavedStateHandle belongs to one view model
   * only.
   */
  public PaywallViewModel createViewModel(SavedStateHandle handle) {
    // Java evaluates arguments left to right, so the holders are asked in field order. If any
    // get() throws, the holders after it are never asked and no view model is returned.
    return newInstance(handle, snapshotProvider.get(), routeLoaderProvider.get(), lifecycleProvider.get(), subscriptionManagerProvider.get(), teamsSubscriptionManagerProvider.get(), eventTrackingProvider.get(), authManagerProvider.get(), appSettingsProvider.get(), analyticsSettingsProvider.get());
  }
}
