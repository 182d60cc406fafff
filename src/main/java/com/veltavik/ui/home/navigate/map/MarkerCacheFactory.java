/*
 * Dagger factory for MarkerCache. create only wraps the two providers, while get pulls a
 * MarkerIconFactory and a Dispatchers from them and passes both to newInstance, so nothing is
 * built until get is called.
 */
package com.veltavik.ui.home.navigate.map;

import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a MarkerCache from a MarkerIconFactory and Dispatchers. Each get()
 * builds a new cache.
 */
public final class MarkerCacheFactory implements Factory<MarkerCache> {
  private final Provider<MarkerIconFactory> markerIconGeneratorProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public MarkerCacheFactory(Provider<MarkerIconFactory> markerIconGeneratorProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.markerIconGeneratorProvider = markerIconGeneratorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MarkerCacheFactory create(Provider<MarkerIconFactory> markerIconGeneratorProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new MarkerCacheFactory(markerIconGeneratorProvider, dispatchersProvider);
  }

  /**
   * Builds a cache straight from ready values, with no providers involved; each call returns a new
   * MarkerCache.
   */
  public static MarkerCache newInstance(MarkerIconFactory markerIconGenerator, Dispatchers dispatchers) {
    return new MarkerCache(markerIconGenerator, dispatchers);
  }

  @Override
  public MarkerCache get() {
    // Both providers are read again on every get, so whether the icon factory and dispatchers are
    // shared across caches depends on the providers' own scoping.
    return newInstance(markerIconGeneratorProvider.get(), dispatchersProvider.get());
  }
}
