/*
 * Adapts RoutesViewModelFactory to ViewModelFactory by forwarding each SavedStateHandle to
 * createViewModel.
 */
package com.veltavik.ui.home.routes;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

public final class RoutesViewModelProvider implements ViewModelFactory {
  private final RoutesViewModelFactory factory;

  RoutesViewModelProvider(RoutesViewModelFactory viewModelFactory) {
    factory = viewModelFactory;
  }

  public static javax.inject.Provider<Object> create(RoutesViewModelFactory viewModelFactory) {
    // InstanceFactory makes the returned holder hand back this one adapter on every get(), and the
    // declared type Object hides the concrete class from callers.
    return dagger.internal.InstanceFactory.create(new RoutesViewModelProvider(viewModelFactory));
  }

  @Override
  public RoutesViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
