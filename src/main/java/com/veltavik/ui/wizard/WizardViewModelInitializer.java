/*
 * Wraps a WizardViewModelFactory as a ViewModelFactory: create hands the caller's SavedStateHandle
 * to createViewModel, and createProvider returns an InstanceFactory holding one initializer,
 * exposed as Provider<Object>.
 */
package com.veltavik.ui.wizard;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WizardViewModelInitializer implements ViewModelFactory {
  private final WizardViewModelFactory factory;

  WizardViewModelInitializer(WizardViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> createProvider(WizardViewModelFactory factory) {
    return InstanceFactory.create(new WizardViewModelInitializer(factory));
  }

  @Override
  public WizardViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
