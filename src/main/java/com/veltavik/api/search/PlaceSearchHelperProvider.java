/*
 * Supplies a PlaceTypeConverter, constructing a new one on every get, from a stateless factory
 * that create always returns as one shared instance.
 */
package com.veltavik.api.search;

import dagger.internal.Factory;

public final class PlaceSearchHelperProvider implements Factory<PlaceTypeConverter> {
  public static PlaceSearchHelperProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static PlaceTypeConverter providePlaceSearchHelper() {
    return new PlaceTypeConverter();
  }

  @Override
  public PlaceTypeConverter get() {
    return providePlaceSearchHelper();
  }

  /**
   * Holder-class idiom: the JVM makes the instance on the first create call, once even across
   * threads.
   */
  private static final class SingletonHolder {
    private static final PlaceSearchHelperProvider INSTANCE = new PlaceSearchHelperProvider();
  }
}
