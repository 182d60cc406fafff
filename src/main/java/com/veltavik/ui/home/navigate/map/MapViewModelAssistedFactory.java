/*
 * Adapts MapViewModelFactory to ViewModelFactory so a MapViewModel is built only once its
 * SavedStateHandle is known. create(factory) wraps one adapter in a provider that returns that
 * same adapter each time, while each create(handle) call builds a new view model.
 */
package com.veltavik.ui.home.navigate.map;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class MapViewModelAssistedFactory implements ViewModelFactory {
  private final MapViewModelFactory factory;

  MapViewModelAssistedFactory(MapViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> create(MapViewModelFactory factory) {
    // Wraps the instance in a provider.
    return dagger.internal.InstanceFactory.create(new MapViewModelAssistedFactory(factory));
  }

  @Override
  public MapViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
