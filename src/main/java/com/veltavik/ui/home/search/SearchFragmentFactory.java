/*
 * Supplies SearchFragment instances through Dagger by holding four providers and resolving them
 * only when get() is called. The static create() builds the factory. newInstance() lets a caller
 * that already has the dependencies construct a fragment directly, without going through the
 * providers.
 */
package com.veltavik.ui.home.search;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.di.MapViewModelFactory;
import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentFactory implements Factory<SearchFragment> {
  private final Provider<MapViewModelFactory.Factory> factoryProvider;

  private final Provider<SearchEpoxyController> controllerProvider;

  private final Provider<EventTracking> trackingProvider;

  /**
   * Held as a provider, so the LogDispatcher is only obtained at the moment a fragment is built.
   */
  private final Provider<LogDispatcher> helperProvider;

  public SearchFragmentFactory(Provider<MapViewModelFactory.Factory> factoryProvider,
      Provider<SearchEpoxyController> controllerProvider,
      Provider<EventTracking> trackingProvider, Provider<LogDispatcher> helperProvider) {
    this.factoryProvider = factoryProvider;
    this.controllerProvider = controllerProvider;
    this.trackingProvider = trackingProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SearchFragment get() {
    // Each call resolves all four providers again and builds a new fragment. If any provider
    // throws, construction stops before the fragment exists.
    return newInstance(factoryProvider.get(), controllerProvider.get(), trackingProvider.get(), helperProvider.get());
  }

  public static SearchFragmentFactory create(Provider<MapViewModelFactory.Factory> factoryProvider,
      Provider<SearchEpoxyController> controllerProvider,
      Provider<EventTracking> trackingProvider, Provider<LogDispatcher> helperProvider) {
    return new SearchFragmentFactory(factoryProvider, controllerProvider, trackingProvider, helperProvider);
  }

  public static SearchFragment newInstance(MapViewModelFactory.Factory factory, SearchEpoxyController controller,
      EventTracking tracking, LogDispatcher helper) {
    return new SearchFragment(factory, controller, tracking, helper);
  }
}
