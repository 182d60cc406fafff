/*
 * Adapts ReferralViewModelFactory to the ViewModelFactory interface by passing each create call
 * and its SavedStateHandle straight to createViewModel. The static create wraps one adapter in
 * Dagger's InstanceFactory, which returns that same adapter from every get().
 */
package com.veltavik.ui.referral;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReferralViewModelProvider implements ViewModelFactory {
  private final ReferralViewModelFactory factory;

  ReferralViewModelProvider(ReferralViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> create(ReferralViewModelFactory factory) {
    return InstanceFactory.create(new ReferralViewModelProvider(factory));
  }

  @Override
  public ReferralViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
