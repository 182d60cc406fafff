/*
 * Supplies MapStyleOptions to Dagger by taking an Activity and a MapStyleProvider from their
 * providers on each get() call and loading the style through MapStyleFactory.INSTANCE. The static
 * provideMapStyleOptions does the loading, so it can run without a factory object, and create is
 * the static way to build the factory.
 */
package com.veltavik.app.map;

import android.app.Activity;

import com.google.android.gms.maps.model.MapStyleOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapStyleOptionsFactory implements Factory<MapStyleOptions> {
  private final Provider<Activity> activityProvider;

  private final Provider<MapStyleProvider> optionsProvider;

  public MapStyleOptionsFactory(Provider<Activity> activityProvider,
      Provider<MapStyleProvider> optionsProvider) {
    this.activityProvider = activityProvider;
    this.optionsProvider = optionsProvider;
  }

  public static MapStyleOptionsFactory create(Provider<Activity> activityProvider,
      Provider<MapStyleProvider> optionsProvider) {
    return new MapStyleOptionsFactory(activityProvider, optionsProvider);
  }

  public static MapStyleOptions provideMapStyleOptions(Activity activity, MapStyleProvider optionsProvider) {
    MapStyleOptions options = MapStyleFactory.INSTANCE.loadMapStyle(activity, optionsProvider);
    // Throws if loadMapStyle returned null, so get() only ever hands out a non-null style.
    Preconditions.checkNotNullFromProvides(options);
    return options;
  }

  @Override
  public MapStyleOptions get() {
    return provideMapStyleOptions(activityProvider.get(), optionsProvider.get());
  }
}
