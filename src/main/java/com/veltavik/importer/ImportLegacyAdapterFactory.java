package com.veltavik.importer;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.domain.interactors.CreateWholeRoute;

import h.b.e_2;

import j.a.a;

import kotlinx.coroutines.j0;

/**
 * Each get() resolves all three providers again and builds a new adapter. This class does no
 * caching.
 */
public final class ImportLegacyAdapterFactory implements e_2<ImportLegacyAdapter> {
    private final a<CreateWholeRoute> createWholeRouteProvider;

    private final a<EventTracking> eventTrackingProvider;

    private final a<j0> coroutineProvider;

    @Override public ImportLegacyAdapter get() {
        return newInstance(this.createWholeRouteProvider.get(), this.eventTrackingProvider.get(), this.coroutineProvider.get());
    }

    public ImportLegacyAdapterFactory(a<CreateWholeRoute> createWholeRouteProvider, a<EventTracking> eventTrackingProvider,
            a<j0> coroutineProvider) {
        this.createWholeRouteProvider = createWholeRouteProvider;
        this.eventTrackingProvider = eventTrackingProvider;
        this.coroutineProvider = coroutineProvider;
    }

    /**
     * Static entry point that wraps the three providers without resolving them.
     */
    public static ImportLegacyAdapterFactory create(a<CreateWholeRoute> createWholeRouteProvider,
            a<EventTracking> eventTrackingProvider, a<j0> coroutineProvider) {
        return new ImportLegacyAdapterFactory(createWholeRouteProvider, eventTrackingProvider, coroutineProvider);
    }

    /**
     * Builds the adapter from instances that are already resolved, without going through the
     * providers.
     */
    public static ImportLegacyAdapter newInstance(CreateWholeRoute createWholeRoute, EventTracking eventTracking,
            j0 coroutine) {
        return new ImportLegacyAdapter(createWholeRoute, eventTracking, coroutine);
    }
}
