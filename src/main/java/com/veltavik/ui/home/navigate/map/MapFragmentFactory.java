/*
 * Supplies MapFragment instances with five dependencies: a MapViewModelFactory.Factory, map style
 * options, a permission manager, and a MarkerCache and a PolylineCache. get() resolves every
 * provider once per call in constructor order and hands the values to newInstance, which calls the
 * MapFragment constructor directly. Unlike the HtmlPrinter in NavigateFragmentFactory, no
 * dependency here is deferred or wrapped.
 */
package com.veltavik.ui.home.navigate.map;

import com.veltavik.di.MapViewModelFactory;
import com.veltavik.kit.permission.PermissionManager;
import com.google.android.gms.maps.model.MapStyleOptions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapFragmentFactory implements Factory<MapFragment> {
  /**
   * NavigateFragment is also injected with MapViewModelFactory.Factory, so both fragments receive
   * their view-model factory through the same type.
   */
  private final Provider<MapViewModelFactory.Factory> sessionFactoryProvider;

  private final Provider<MapStyleOptions> mapStyleProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<MarkerCache> mapControllerProvider;

  /**
   * PolylineCache is the type MapOverlayFactory in this package builds from a Context and a
   * Dispatchers value.
   */
  private final Provider<PolylineCache> mapOverlayProvider;

  public MapFragmentFactory(Provider<MapViewModelFactory.Factory> sessionFactoryProvider,
      Provider<MapStyleOptions> mapStyleProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<MarkerCache> mapControllerProvider,
      Provider<PolylineCache> mapOverlayProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.mapStyleProvider = mapStyleProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.mapOverlayProvider = mapOverlayProvider;
  }

  public static MapFragmentFactory create(
      Provider<MapViewModelFactory.Factory> sessionFactoryProvider,
      Provider<MapStyleOptions> mapStyleProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<MarkerCache> mapControllerProvider,
      Provider<PolylineCache> mapOverlayProvider) {
    return new MapFragmentFactory(sessionFactoryProvider, mapStyleProvider, permissionManagerProvider, mapControllerProvider, mapOverlayProvider);
  }

  public static MapFragment newInstance(MapViewModelFactory.Factory sessionFactory,
      MapStyleOptions mapStyle, PermissionManager permissionManager, MarkerCache mapController,
      PolylineCache mapOverlay) {
    return new MapFragment(sessionFactory, mapStyle, permissionManager, mapController, mapOverlay);
  }

  @Override
  public MapFragment get() {
    // Each call yields a new fragment. Whether the style, permission manager and caches are shared
    // between fragments depends only on what their providers return.
    return newInstance(sessionFactoryProvider.get(), mapStyleProvider.get(), permissionManagerProvider.get(), mapControllerProvider.get(), mapOverlayProvider.get());
  }
}
