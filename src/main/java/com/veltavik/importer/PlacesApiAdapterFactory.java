/*
 * Dagger factory that creates a new PlacesApiAdapter on each get() from a PlaceSearcher and a
 * CollectionRepository taken from their providers at that moment. create wraps the two providers,
 * and newInstance builds an adapter directly from ready instances.
 */
package com.veltavik.importer;

import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.core.repository.CollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesApiAdapterFactory implements Factory<PlacesApiAdapter> {
  private final Provider<PlaceSearcher> placesApiProvider;

  private final Provider<CollectionRepository> storeProvider;

  public PlacesApiAdapterFactory(Provider<PlaceSearcher> placesApiProvider,
      Provider<CollectionRepository> storeProvider) {
    this.placesApiProvider = placesApiProvider;
    this.storeProvider = storeProvider;
  }

  public static PlacesApiAdapterFactory create(Provider<PlaceSearcher> placesApiProvider,
      Provider<CollectionRepository> storeProvider) {
    return new PlacesApiAdapterFactory(placesApiProvider, storeProvider);
  }

  public static PlacesApiAdapter newInstance(PlaceSearcher placesApi, CollectionRepository store) {
    return new PlacesApiAdapter(placesApi, store);
  }

  @Override
  public PlacesApiAdapter get() {
    return newInstance(placesApiProvider.get(), storeProvider.get());
  }
}
