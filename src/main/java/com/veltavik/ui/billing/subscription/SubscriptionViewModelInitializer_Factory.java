/*
 * Bridges the ViewModelFactory interface to SubscriptionViewModel_Factory: create(handle) forwards
 * the SavedStateHandle to that factory's get. The static create wraps one adapter in a Dagger
 * InstanceFactory, so the returned Provider always hands out that adapter.
 */
package com.veltavik.ui.billing.subscription;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SubscriptionViewModelInitializer_Factory implements ViewModelFactory {
  private final SubscriptionViewModel_Factory factory;

  SubscriptionViewModelInitializer_Factory(SubscriptionViewModel_Factory factory) {
      this.factory = factory;
  }

  public static Provider<Object> create(SubscriptionViewModel_Factory factory) {
    return InstanceFactory.create(new SubscriptionViewModelInitializer_Factory(factory));
  }

  @Override
  public SubscriptionViewModel create(SavedStateHandle handle) {
      return factory.get(handle);
  }
}
