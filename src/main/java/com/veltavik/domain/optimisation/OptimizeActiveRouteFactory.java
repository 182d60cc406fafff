/*
 * Supplies OptimizeActiveRoute objects to Dagger from seven providers. They cover event and user
 * tracking, a GetActiveRouteSnapshot, a RouteOptimizer, a LogDispatcher, a LocationProvider and a
 * PreferencesRepository. get() resolves them in field order, and newInstance forwards them in the
 * same order to the constructor. create stores providers without resolving them, so a failure in a
 * dependency surfaces only when get() runs.
 */
package com.veltavik.domain.optimisation;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.analytics.tracking.UserTracking;
import com.veltavik.api.optimize.RouteOptimizer;
import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OptimizeActiveRouteFactory implements Factory<OptimizeActiveRoute> {
    private final Provider<EventTracking> eventTrackingProvider;

    private final Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider;

    /**
     * Yields the RouteOptimizer, which the constructor receives as optimizeApi.
     */
    private final Provider<RouteOptimizer> optimizeApiProvider;

    private final Provider<LogDispatcher> kitProvider;

    /**
     * This field is a Provider of LocationProvider, not the location source itself, and get()
     * calls it once to obtain the LocationProvider.
     */
    private final Provider<LocationProvider> locationProvider;

    /**
     * Yields the PreferencesRepository passed as the core argument.
     */
    private final Provider<PreferencesRepository> coreProvider;

    /**
     * Yields the UserTracking passed last as tracking. The EventTracking resolved first is a
     * separate dependency.
     */
    private final Provider<UserTracking> trackingProvider;

    public OptimizeActiveRouteFactory(Provider<EventTracking> eventTrackingProvider,
            Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
            Provider<RouteOptimizer> optimizeApiProvider,
            Provider<LogDispatcher> kitProvider, Provider<LocationProvider> locationProvider,
            Provider<PreferencesRepository> coreProvider,
            Provider<UserTracking> trackingProvider) {
        this.eventTrackingProvider = eventTrackingProvider;
        this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
        this.optimizeApiProvider = optimizeApiProvider;
        this.kitProvider = kitProvider;
        this.locationProvider = locationProvider;
        this.coreProvider = coreProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public OptimizeActiveRoute get() {
        // Each call builds a new OptimizeActiveRoute from freshly resolved dependencies.
        return newInstance(eventTrackingProvider.get(), activeRouteSnapshotProvider.get(), optimizeApiProvider.get(), kitProvider.get(), locationProvider.get(), coreProvider.get(), trackingProvider.get());
    }

    public static OptimizeActiveRouteFactory create(Provider<EventTracking> eventTrackingProvider,
            Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
            Provider<RouteOptimizer> optimizeApiProvider,
            Provider<LogDispatcher> kitProvider, Provider<LocationProvider> locationProvider,
            Provider<PreferencesRepository> coreProvider,
            Provider<UserTracking> trackingProvider) {
        return new OptimizeActiveRouteFactory(eventTrackingProvider, activeRouteSnapshotProvider, optimizeApiProvider, kitProvider, locationProvider, coreProvider, trackingProvider);
    }

    /**
     * newInstance needs every dependency already in hand and touches no provider.
     */
    public static OptimizeActiveRoute newInstance(EventTracking eventTracking,
            GetActiveRouteSnapshot activeRouteSnapshot, RouteOptimizer optimizeApi, LogDispatcher kit,
            LocationProvider locationProvider, PreferencesRepository core, UserTracking tracking) {
        return new OptimizeActiveRoute(eventTracking, activeRouteSnapshot, optimizeApi, kit, locationProvider, core, tracking);
    }
}
