/*
 * Adapts MainViewModel_Factory to the ViewModelFactory interface so that a MainViewModel can be
 * built from a SavedStateHandle. The static create wraps one adapter in a Dagger InstanceFactory,
 * which hands back that same adapter on every get.
 */
package com.veltavik.ui;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MainViewModelInitializer_Factory implements ViewModelFactory {
  private final MainViewModel_Factory factory;

  MainViewModelInitializer_Factory(MainViewModel_Factory factory) {
      this.factory = factory;
  }

  public static Provider<Object> create(MainViewModel_Factory factory) {
    return InstanceFactory.create(new MainViewModelInitializer_Factory(factory));
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
      return factory.get(handle);
  }
}
