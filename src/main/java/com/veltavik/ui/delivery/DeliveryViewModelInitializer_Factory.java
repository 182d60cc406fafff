/*
 * Adapts DeliveryViewModel_Factory to ViewModelFactory so that create(handle) builds a
 * DeliveryViewModel from a SavedStateHandle. The static create wraps a single adapter in a Dagger
 * InstanceFactory that returns it on each get.
 */
package com.veltavik.ui.delivery;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeliveryViewModelInitializer_Factory implements ViewModelFactory {
  private final DeliveryViewModel_Factory factory;

  DeliveryViewModelInitializer_Factory(DeliveryViewModel_Factory factory) {
      this.factory = factory;
  }

  public static Provider<Object> create(DeliveryViewModel_Factory factory) {
    return InstanceFactory.create(new DeliveryViewModelInitializer_Factory(factory));
  }

  @Override
  public DeliveryViewModel create(SavedStateHandle handle) {
      return factory.get(handle);
  }
}
