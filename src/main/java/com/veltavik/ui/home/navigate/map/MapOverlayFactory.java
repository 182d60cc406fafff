/*
 * Creates a new PolylineCache on every get() call from a Context and a Dispatchers value,
 * resolving both providers each time in that order. newInstance does the same construction for a
 * caller that already holds both values, and create only wraps the providers without building
 * anything.
 */
package com.veltavik.ui.home.navigate.map;

import android.content.Context;

import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapOverlayFactory implements Factory<PolylineCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Dispatchers> preferencesProvider;

  public MapOverlayFactory(Provider<Context> contextProvider,
      Provider<Dispatchers> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MapOverlayFactory create(Provider<Context> contextProvider,
      Provider<Dispatchers> preferencesProvider) {
    return new MapOverlayFactory(contextProvider, preferencesProvider);
  }

  public static PolylineCache newInstance(Context context, Dispatchers preferences) {
    return new PolylineCache(context, preferences);
  }

  @Override
  public PolylineCache get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }
}
