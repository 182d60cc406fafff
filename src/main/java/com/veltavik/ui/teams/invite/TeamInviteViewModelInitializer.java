/*
 * Adapts a TeamInviteViewModelFactory to the ViewModelFactory interface: create forwards the
 * caller's SavedStateHandle to createViewModel, and createProvider wraps one initializer in a
 * Dagger InstanceFactory.
 */
package com.veltavik.ui.teams.invite;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TeamInviteViewModelInitializer implements ViewModelFactory {
  private final TeamInviteViewModelFactory factory;

  TeamInviteViewModelInitializer(TeamInviteViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * The returned provider hands back that same initializer on every get(), typed as Object, so
   * users must cast it to ViewModelFactory.
   */
  public static Provider<Object> createProvider(TeamInviteViewModelFactory factory) {
    return InstanceFactory.create(new TeamInviteViewModelInitializer(factory));
  }

  @Override
  public TeamInviteViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
