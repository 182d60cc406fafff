/*
 * Builds WizardFragment instances for Dagger by combining a MapViewModelFactory.Factory with a
 * WizardEpoxyController: get() reads both providers and newInstance passes them, in that order, to
 * the fragment constructor.
 */
package com.veltavik.ui.wizard;

import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WizardFragmentFactory implements Factory<WizardFragment> {
  private final Provider<MapViewModelFactory.Factory> screenDependenciesProvider;

  private final Provider<WizardEpoxyController> controllerProvider;

  public WizardFragmentFactory(Provider<MapViewModelFactory.Factory> screenDependenciesProvider,
      Provider<WizardEpoxyController> controllerProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.controllerProvider = controllerProvider;
  }

  public static WizardFragmentFactory create(
      Provider<MapViewModelFactory.Factory> screenDependenciesProvider,
      Provider<WizardEpoxyController> controllerProvider) {
    return new WizardFragmentFactory(screenDependenciesProvider, controllerProvider);
  }

  public static WizardFragment newInstance(MapViewModelFactory.Factory screenDependencies,
      WizardEpoxyController controller) {
    return new WizardFragment(screenDependencies, controller);
  }

  @Override
  public WizardFragment get() {
    // The controller provider is resolved per fragment, so each fragment receives a new controller
    // when that provider is a plain factory such as WizardEpoxyControllerFactory, or a shared one
    // if the binding is scoped.
    return newInstance(screenDependenciesProvider.get(), controllerProvider.get());
  }
}
