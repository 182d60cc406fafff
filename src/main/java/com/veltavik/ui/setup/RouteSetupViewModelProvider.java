/*
 * Adapts RouteSetupViewModelFactory to the ViewModelFactory interface by forwarding each create
 * call and its SavedStateHandle to createViewModel. The static create wraps one adapter in
 * Dagger's InstanceFactory, which returns that same adapter from every get().
 */
package com.veltavik.ui.setup;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RouteSetupViewModelProvider implements ViewModelFactory {
  private final RouteSetupViewModelFactory factory;

  RouteSetupViewModelProvider(RouteSetupViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> create(RouteSetupViewModelFactory factory) {
    return InstanceFactory.create(new RouteSetupViewModelProvider(factory));
  }

  @Override
  public RouteSetupViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
