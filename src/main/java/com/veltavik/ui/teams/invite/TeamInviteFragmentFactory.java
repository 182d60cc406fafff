/*
 * Builds TeamInviteFragment instances for Dagger: get() resolves a MapViewModelFactory.Factory and
 * a DialogFactory from the two providers stored at construction and hands them to newInstance,
 * which calls the fragment constructor, while create is a static alias for the constructor.
 */
package com.veltavik.ui.teams.invite;

import com.veltavik.components.DialogFactory;
import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamInviteFragmentFactory implements Factory<TeamInviteFragment> {
  private final Provider<MapViewModelFactory.Factory> screenDependenciesProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public TeamInviteFragmentFactory(Provider<MapViewModelFactory.Factory> screenDependenciesProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static TeamInviteFragmentFactory create(
      Provider<MapViewModelFactory.Factory> screenDependenciesProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new TeamInviteFragmentFactory(screenDependenciesProvider, dialogFactoryProvider);
  }

  public static TeamInviteFragment newInstance(MapViewModelFactory.Factory screenDependencies,
      DialogFactory dialogFactory) {
    return new TeamInviteFragment(screenDependencies, dialogFactory);
  }

  @Override
  public TeamInviteFragment get() {
    // Both providers are resolved on each call, in argument order, so whether fragments share
    // these objects depends on how the providers are bound.
    return newInstance(screenDependenciesProvider.get(), dialogFactoryProvider.get());
  }
}
