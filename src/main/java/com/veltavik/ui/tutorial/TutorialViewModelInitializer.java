/*
 * Exposes a TutorialViewModelFactory as a ViewModelFactory: create passes each SavedStateHandle
 * straight to createViewModel, and createProvider wraps a new initializer in an InstanceFactory
 * whose get() returns that same object each time.
 */
package com.veltavik.ui.tutorial;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TutorialViewModelInitializer implements ViewModelFactory {
  private final TutorialViewModelFactory factory;

  TutorialViewModelInitializer(TutorialViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> createProvider(TutorialViewModelFactory factory) {
    return InstanceFactory.create(new TutorialViewModelInitializer(factory));
  }

  @Override
  public TutorialViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
