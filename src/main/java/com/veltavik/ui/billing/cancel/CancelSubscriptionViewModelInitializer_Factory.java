/*
 * Lets the shared ViewModelFactory interface build a CancelSubscriptionViewModel from a
 * SavedStateHandle by forwarding to CancelSubscriptionViewModel_Factory. The static create wraps a
 * single adapter in a Dagger InstanceFactory, so every get yields that same adapter, while each
 * create(handle) builds a new view model.
 */
package com.veltavik.ui.billing.cancel;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CancelSubscriptionViewModelInitializer_Factory implements ViewModelFactory {
  private final CancelSubscriptionViewModel_Factory factory;

  CancelSubscriptionViewModelInitializer_Factory(CancelSubscriptionViewModel_Factory factory) {
      this.factory = factory;
  }

  public static Provider<Object> create(
      CancelSubscriptionViewModel_Factory factory) {
    return InstanceFactory.create(new CancelSubscriptionViewModelInitializer_Factory(factory));
  }

  @Override
  public CancelSubscriptionViewModel create(SavedStateHandle handle) {
      return factory.get(handle);
  }
}
