/*
 * Creates LoginFragment instances for Dagger from two providers, a view model factory and a
 * DialogFactory, which are resolved only when get() runs. create() builds the factory, and
 * newInstance() constructs a fragment from dependencies the caller already holds.
 */
package com.veltavik.ui.login;

import com.veltavik.components.DialogFactory;
import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentFactory implements Factory<LoginFragment> {
  private final Provider<MapViewModelFactory.Factory> factoryProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public LoginFragmentFactory(Provider<MapViewModelFactory.Factory> factoryProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public LoginFragment get() {
    // Returns a new fragment on every call. The view model factory is resolved before the dialog
    // factory.
    return newInstance(factoryProvider.get(), dialogFactoryProvider.get());
  }

  public static LoginFragmentFactory create(Provider<MapViewModelFactory.Factory> factoryProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new LoginFragmentFactory(factoryProvider, dialogFactoryProvider);
  }

  public static LoginFragment newInstance(MapViewModelFactory.Factory factory, DialogFactory dialogFactory) {
    return new LoginFragment(factory, dialogFactory);
  }
}
