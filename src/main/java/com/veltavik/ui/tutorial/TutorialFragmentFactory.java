/*
 * Builds TutorialFragment instances for Dagger: get() resolves the MapViewModelFactory.Factory
 * provider and passes the result through newInstance to the one-argument fragment constructor.
 */
package com.veltavik.ui.tutorial;

import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFragmentFactory implements Factory<TutorialFragment> {
  private final Provider<MapViewModelFactory.Factory> screenDependenciesProvider;

  public TutorialFragmentFactory(Provider<MapViewModelFactory.Factory> screenDependenciesProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
  }

  public static TutorialFragmentFactory create(
      Provider<MapViewModelFactory.Factory> screenDependenciesProvider) {
    return new TutorialFragmentFactory(screenDependenciesProvider);
  }

  public static TutorialFragment newInstance(MapViewModelFactory.Factory screenDependencies) {
    return new TutorialFragment(screenDependencies);
  }

  @Override
  public TutorialFragment get() {
    // The provider is read on each call, so each new fragment gets whatever that binding supplies
    // at that moment.
    return newInstance(screenDependenciesProvider.get());
  }
}
