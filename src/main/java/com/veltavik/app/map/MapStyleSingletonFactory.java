/*
 * Factory for MapStyleProvider that needs no inputs, so one shared factory object is kept while
 * each get() builds a new provider.
 */
package com.veltavik.app.map;

import dagger.internal.Factory;

public final class MapStyleSingletonFactory implements Factory<MapStyleProvider> {
  private static final class SingletonHolder {
    /**
     * The JVM initializes the holder class on first use, so the instance is created lazily and
     * once.
     */
    private static final MapStyleSingletonFactory INSTANCE = new MapStyleSingletonFactory();
  }

  public static MapStyleSingletonFactory getInstance() {
    return MapStyleSingletonFactory.SingletonHolder.INSTANCE;
  }

  public static MapStyleProvider newInstance() {
    return new MapStyleProvider();
  }

  @Override
  public MapStyleProvider get() {
    return newInstance();
  }
}
