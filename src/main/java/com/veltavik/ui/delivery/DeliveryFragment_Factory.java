/*
 * Dagger Factory for DeliveryFragment, which takes a view-model factory and a
 * DeliveryEpoxyController. The Providers are stored untouched until get, which resolves both and
 * passes them to newInstance, so the fragment constructor receives them in that order.
 */
package com.veltavik.ui.delivery;

import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryFragment_Factory implements Factory<DeliveryFragment> {
  private final Provider<MapViewModelFactory.Factory> appProvider;

  private final Provider<DeliveryEpoxyController> controllerProvider;

  public DeliveryFragment_Factory(Provider<MapViewModelFactory.Factory> appProvider,
      Provider<DeliveryEpoxyController> controllerProvider) {
    this.appProvider = appProvider;
    this.controllerProvider = controllerProvider;
  }

  public static DeliveryFragment_Factory create(Provider<MapViewModelFactory.Factory> appProvider,
      Provider<DeliveryEpoxyController> controllerProvider) {
    return new DeliveryFragment_Factory(appProvider, controllerProvider);
  }

  public static DeliveryFragment newInstance(MapViewModelFactory.Factory appProvider,
      DeliveryEpoxyController controllerProvider) {
    return new DeliveryFragment(appProvider, controllerProvider);
  }

  @Override
  public DeliveryFragment get() {
    // Each call creates a new fragment, and the controller comes from its Provider at this moment
    // rather than at factory creation.
    return newInstance(appProvider.get(), controllerProvider.get());
  }
}
