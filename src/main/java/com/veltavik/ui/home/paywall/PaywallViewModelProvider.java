/*
 * Adapts PaywallViewModelFactory to the ViewModelFactory interface by forwarding each create call,
 * with its SavedStateHandle, to createViewModel.
 */
package com.veltavik.ui.home.paywall;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

public final class PaywallViewModelProvider implements ViewModelFactory {
  private final PaywallViewModelFactory factory;

  PaywallViewModelProvider(PaywallViewModelFactory viewModelFactory) {
    factory = viewModelFactory;
  }

  /**
   * Dagger's InstanceFactory makes every get() on the returned holder yield this one adapter,
   * which is typed only as Object.
   */
  public static javax.inject.Provider<Object> create(PaywallViewModelFactory viewModelFactory) {
    return InstanceFactory.create(new PaywallViewModelProvider(viewModelFactory));
  }

  @Override
  public PaywallViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
