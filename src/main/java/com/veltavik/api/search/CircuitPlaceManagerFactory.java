package com.veltavik.api.search;

import com.veltavik.api.CircuitApiService;
import com.veltavik.api.data.GeocodedAddressMapper;
import com.veltavik.api.data.LocationsRequestMapper;
import com.veltavik.api.data.SearchResultMapper;
import com.veltavik.kit.logging.LogDispatcher;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new CircuitPlaceManager from the API service, three mappers and a logger,
 * all fetched at that moment.
 */
public final class CircuitPlaceManagerFactory implements e_2<CircuitPlaceManager> {
  private final a<CircuitApiService> serviceProvider;

  /**
   * indexProvider supplies the SearchResultMapper, dataSourceProvider the GeocodedAddressMapper
   * and cacheProvider the LocationsRequestMapper. The three mapper types differ, so the compiler
   * rejects a swapped argument.
   */
  private final a<SearchResultMapper> indexProvider;

  private final a<GeocodedAddressMapper> dataSourceProvider;

  private final a<LocationsRequestMapper> cacheProvider;

  private final a<LogDispatcher> loggerProvider;

  public CircuitPlaceManagerFactory(a<CircuitApiService> serviceProvider,
      a<SearchResultMapper> indexProvider, a<GeocodedAddressMapper> dataSourceProvider,
      a<LocationsRequestMapper> cacheProvider, a<LogDispatcher> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.indexProvider = indexProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  public static CircuitPlaceManagerFactory create(a<CircuitApiService> serviceProvider,
      a<SearchResultMapper> indexProvider, a<GeocodedAddressMapper> dataSourceProvider,
      a<LocationsRequestMapper> cacheProvider, a<LogDispatcher> loggerProvider) {
    return new CircuitPlaceManagerFactory(serviceProvider, indexProvider, dataSourceProvider, cacheProvider, loggerProvider);
  }

  public static CircuitPlaceManager provideManager(CircuitApiService circuitApi,
      SearchResultMapper searchMapper, GeocodedAddressMapper geocodeMapper,
      LocationsRequestMapper locationsRequestMapper, LogDispatcher logger) {
    return new CircuitPlaceManager(circuitApi, searchMapper, geocodeMapper, locationsRequestMapper, logger);
  }

  @Override
  public CircuitPlaceManager get() {
    return provideManager(serviceProvider.get(), indexProvider.get(), dataSourceProvider.get(), cacheProvider.get(), loggerProvider.get());
  }
}
