/*
 * Sets dependencies on a NavigationService by writing straight into its fields, one static method
 * per dependency, so those fields must be visible within this package. Each method overwrites its
 * field unconditionally and checks nothing for null. The methods are independent of one another,
 * so they can be called in any order. Several methods store into fields whose names differ from
 * the method or parameter name, so the field mapping below is the one to follow when renaming.
 */
package com.veltavik.background.navigation;

import android.app.NotificationManager;

import androidx.lifecycle.Lifecycle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.auth.AuthManager;
import com.veltavik.components.notification.NotificationFactory;
import com.veltavik.components.overlay.transition.NavigationOverlay;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.StopFetcher;
import com.veltavik.domain.interactors.GetUser;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.domain.interactors.RouteLocationRecorder;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.utils.AppIntentProvider;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.formatters.ApplicationUiFormatters;
import com.veltavik.utils.system.NavigationIntentFactory;

public final class NavigationServiceInjector {
  public static void injectAppIntentProvider(NavigationService instance,
      AppIntentProvider appIntentProvider) {
    instance.appIntentProvider = appIntentProvider;
  }

  public static void injectAuthManager(NavigationService instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectEventTracking(NavigationService instance, EventTracking eventTracking) {
    instance.eventTracking = eventTracking;
  }

  public static void injectActiveRouteSnapshot(NavigationService instance,
      GetActiveRouteSnapshot activeRouteSnapshot) {
    // The GetActiveRouteSnapshot is stored in the field getActiveStops.
    instance.getActiveStops = activeRouteSnapshot;
  }

  public static void injectFeatures(NavigationService instance, GetFeatures features) {
    instance.getFeatures = features;
  }

  public static void injectRouteTracker(NavigationService instance, StopFetcher routeTracker) {
    // The StopFetcher passed as routeTracker is stored in getStop.
    instance.getStop = routeTracker;
  }

  public static void injectRouteState(NavigationService instance, GetUser routeState) {
    // The GetUser passed as routeState is stored in getUser.
    instance.getUser = routeState;
  }

  public static void injectLocationProvider(NavigationService instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectSettings(NavigationService instance, LogDispatcher settings) {
    // The LogDispatcher passed as settings is stored in resourceProvider.
    instance.resourceProvider = settings;
  }

  public static void injectMarkAsDone(NavigationService instance, MarkAsDone markAsDone) {
    instance.markAsDone = markAsDone;
  }

  public static void injectSystemInfo(NavigationService instance,
      NavigationIntentFactory systemInfo) {
    // The NavigationIntentFactory passed as systemInfo is stored in navigationProvider.
    instance.navigationProvider = systemInfo;
  }

  public static void injectComponentHelper(NavigationService instance,
      NotificationFactory componentHelper) {
    instance.notificationFactory = componentHelper;
  }

  public static void injectNotificationManager(NavigationService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAppPredicate(NavigationService instance, AppPredicate predicate) {
    instance.predicate = predicate;
  }

  public static void injectLifecycle(NavigationService instance, Lifecycle lifecycle) {
    instance.processLifecycle = lifecycle;
  }

  public static void injectOverlayProvider(NavigationService instance,
      javax.inject.Provider<NavigationOverlay> overlayProvider) {
    // Stores the provider itself, kept in springboardProvider, rather than an overlay, so no
    // overlay is created during injection. Each later get() on it runs the provider's logic again.
    instance.springboardProvider = overlayProvider;
  }

  public static void injectFormatter(NavigationService instance,
      ApplicationUiFormatters formatter) {
    instance.uiFormatters = formatter;
  }

  public static void injectRouteCalculator(NavigationService instance,
      RouteLocationRecorder routeCalculator) {
    // The RouteLocationRecorder passed as routeCalculator is stored in updateLastKnownLocation.
    instance.updateLastKnownLocation = routeCalculator;
  }
}
