/*
 * Builds a CircuitPlaceManager from the CircuitApiService, three mappers (search results, geocoded
 * addresses and location requests) and a LogDispatcher. get resolves each provider, then calls
 * provideManager, which constructs the manager, so each get gives a new manager.
 */
package com.veltavik.api.search;

import com.veltavik.api.CircuitApiService;
import com.veltavik.api.data.GeocodedAddressMapper;
import com.veltavik.api.data.LocationsRequestMapper;
import com.veltavik.api.data.SearchResultMapper;
import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircuitPlaceManagerFactory implements Factory<CircuitPlaceManager> {
  private final Provider<CircuitApiService> serviceProvider;

  /**
   * indexProvider yields the SearchResultMapper, which the manager receives as searchMapper.
   */
  private final Provider<SearchResultMapper> indexProvider;

  /**
   * dataSourceProvider yields the GeocodedAddressMapper, which the manager receives as
   * geocodeMapper.
   */
  private final Provider<GeocodedAddressMapper> dataSourceProvider;

  /**
   * cacheProvider yields the LocationsRequestMapper, which the manager receives as
   * locationsRequestMapper.
   */
  private final Provider<LocationsRequestMapper> cacheProvider;

  private final Provider<LogDispatcher> loggerProvider;

  public CircuitPlaceManagerFactory(Provider<CircuitApiService> serviceProvider,
      Provider<SearchResultMapper> indexProvider, Provider<GeocodedAddressMapper> dataSourceProvider,
      Provider<LocationsRequestMapper> cacheProvider, Provider<LogDispatcher> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.indexProvider = indexProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  public static CircuitPlaceManagerFactory create(Provider<CircuitApiService> serviceProvider,
      Provider<SearchResultMapper> indexProvider, Provider<GeocodedAddressMapper> dataSourceProvider,
      Provider<LocationsRequestMapper> cacheProvider, Provider<LogDispatcher> loggerProvider) {
    return new CircuitPlaceManagerFactory(serviceProvider, indexProvider, dataSourceProvider, cacheProvider, loggerProvider);
  }

  public static CircuitPlaceManager provideManager(CircuitApiService circuitApi,
      SearchResultMapper searchMapper, GeocodedAddressMapper geocodeMapper,
      LocationsRequestMapper locationsRequestMapper, LogDispatcher logger) {
    return new CircuitPlaceManager(circuitApi, searchMapper, geocodeMapper, locationsRequestMapper, logger);
  }

  @Override
  public CircuitPlaceManager get() {
    // The five values go in the constructor's order: service, search, geocode, locations request,
    // logger; all types differ, so a misordered argument fails to compile.
    return provideManager(serviceProvider.get(), indexProvider.get(), dataSourceProvider.get(), cacheProvider.get(), loggerProvider.get());
  }
}
