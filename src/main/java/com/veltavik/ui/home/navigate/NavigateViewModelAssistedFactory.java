/*
 * Adapts NavigateViewModelFactory to the ViewModelFactory interface, so a NavigateViewModel is
 * built only once its SavedStateHandle is known. create(factory) wraps one adapter in a provider
 * that hands back that same adapter every time.
 */
package com.veltavik.ui.home.navigate;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class NavigateViewModelAssistedFactory implements ViewModelFactory {
  private final NavigateViewModelFactory factory;

  NavigateViewModelAssistedFactory(NavigateViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> create(NavigateViewModelFactory factory) {
    // Wraps the instance in a provider.
    return dagger.internal.InstanceFactory.create(new NavigateViewModelAssistedFactory(factory));
  }

  @Override
  public NavigateViewModel create(SavedStateHandle handle) {
    // Each call builds a fresh view model, and the handle is passed through unchanged.
    return factory.createViewModel(handle);
  }
}
