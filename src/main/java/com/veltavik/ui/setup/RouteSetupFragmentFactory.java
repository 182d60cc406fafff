/*
 * Provides RouteSetupFragment instances to Dagger from two providers, one for a
 * MapViewModelFactory.Factory and one for a RouteSetupEpoxyController. get() resolves both,
 * dependencies first, and passes them to newInstance, which calls the fragment constructor in that
 * order.
 */
package com.veltavik.ui.setup;

import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteSetupFragmentFactory implements Factory<RouteSetupFragment> {
  private final Provider<MapViewModelFactory.Factory> dependenciesProvider;

  private final Provider<RouteSetupEpoxyController> controllerProvider;

  public RouteSetupFragmentFactory(Provider<MapViewModelFactory.Factory> dependenciesProvider,
      Provider<RouteSetupEpoxyController> controllerProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.controllerProvider = controllerProvider;
  }

  public static RouteSetupFragmentFactory create(
      Provider<MapViewModelFactory.Factory> dependenciesProvider,
      Provider<RouteSetupEpoxyController> controllerProvider) {
    return new RouteSetupFragmentFactory(dependenciesProvider, controllerProvider);
  }

  public static RouteSetupFragment newInstance(MapViewModelFactory.Factory dependencies,
      RouteSetupEpoxyController controller) {
    return new RouteSetupFragment(dependencies, controller);
  }

  @Override
  public RouteSetupFragment get() {
    // The controller comes from its provider on every get(), so when that provider is
    // RouteSetupEpoxyControllerFactory, each fragment receives a new controller built for the
    // current Activity.
    return newInstance(dependenciesProvider.get(), controllerProvider.get());
  }
}
