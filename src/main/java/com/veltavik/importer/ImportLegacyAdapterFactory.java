/*
 * Builds ImportLegacyAdapter instances for dependency injection from three providers: route
 * creation, event tracking and a coroutine scope. create wraps the providers in a factory, while
 * newInstance builds an adapter from values the caller already has.
 */
package com.veltavik.importer;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.domain.interactors.CreateWholeRoute;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ImportLegacyAdapterFactory implements Factory<ImportLegacyAdapter> {
    private final Provider<CreateWholeRoute> createWholeRouteProvider;

    private final Provider<EventTracking> eventTrackingProvider;

    private final Provider<CoroutineScope> coroutineProvider;

    /**
     * Asks each provider for a value on every call and returns a new adapter each time. Nothing is
     * cached here, so any scoping depends on the providers.
     */
    @Override public ImportLegacyAdapter get() {
        return newInstance(this.createWholeRouteProvider.get(), this.eventTrackingProvider.get(), this.coroutineProvider.get());
    }

    public ImportLegacyAdapterFactory(Provider<CreateWholeRoute> createWholeRouteProvider, Provider<EventTracking> eventTrackingProvider,
            Provider<CoroutineScope> coroutineProvider) {
        this.createWholeRouteProvider = createWholeRouteProvider;
        this.eventTrackingProvider = eventTrackingProvider;
        this.coroutineProvider = coroutineProvider;
    }

    public static ImportLegacyAdapterFactory create(Provider<CreateWholeRoute> createWholeRouteProvider,
            Provider<EventTracking> eventTrackingProvider, Provider<CoroutineScope> coroutineProvider) {
        return new ImportLegacyAdapterFactory(createWholeRouteProvider, eventTrackingProvider, coroutineProvider);
    }

    public static ImportLegacyAdapter newInstance(CreateWholeRoute createWholeRoute, EventTracking eventTracking,
            CoroutineScope coroutine) {
        return new ImportLegacyAdapter(createWholeRoute, eventTracking, coroutine);
    }
}
