package com.veltavik.ui.home.navigate.map;

import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a MarkerCache from a MarkerIconFactory and Dispatchers. Each get()
 * builds a new cache.
 */
public final class MarkerCacheFactory implements Factory<MarkerCache> {
  private final Provider<MarkerIconFactory> dataSourceProvider;

  /**
   * Supplies Dispatchers, not preferences.
   */
  private final Provider<Dispatchers> preferencesProvider;

  public MarkerCacheFactory(Provider<MarkerIconFactory> dataSourceProvider,
      Provider<Dispatchers> preferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MarkerCacheFactory create(Provider<MarkerIconFactory> dataSourceProvider,
      Provider<Dispatchers> preferencesProvider) {
    return new MarkerCacheFactory(dataSourceProvider, preferencesProvider);
  }

  public static MarkerCache newInstance(MarkerIconFactory dataSource, Dispatchers preferences) {
    return new MarkerCache(dataSource, preferences);
  }

  @Override
  public MarkerCache get() {
    return newInstance(dataSourceProvider.get(), preferencesProvider.get());
  }
}
