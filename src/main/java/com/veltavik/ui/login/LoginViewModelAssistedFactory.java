/*
 * Bridges LoginViewModelFactory to ViewModelFactory. create() forwards the SavedStateHandle it
 * receives and returns the resulting LoginViewModel.
 */
package com.veltavik.ui.login;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

public final class LoginViewModelAssistedFactory implements ViewModelFactory {
  private final LoginViewModelFactory factory;

  LoginViewModelAssistedFactory(LoginViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public LoginViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  /**
   * InstanceFactory holds this one adapter, so the returned provider hands back the same object on
   * every get().
   */
  public static javax.inject.Provider<Object> provide(LoginViewModelFactory factory) {
    return InstanceFactory.create(new LoginViewModelAssistedFactory(factory));
  }
}
