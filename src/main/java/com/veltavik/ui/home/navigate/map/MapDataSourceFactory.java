/*
 * Builds a new MarkerIconFactory from the injected Context on every get() call. newInstance does
 * the same construction for a caller that already holds a Context.
 */
package com.veltavik.ui.home.navigate.map;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapDataSourceFactory implements Factory<MarkerIconFactory> {
  private final Provider<Context> contextProvider;

  public MapDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MapDataSourceFactory create(Provider<Context> contextProvider) {
    return new MapDataSourceFactory(contextProvider);
  }

  public static MarkerIconFactory newInstance(Context context) {
    return new MarkerIconFactory(context);
  }

  @Override
  public MarkerIconFactory get() {
    return newInstance(contextProvider.get());
  }
}
