/*
 * Builds ReferralFragment instances for Dagger, holding one provider for the fragment's single
 * MapViewModelFactory.Factory dependency. get() resolves that provider on every call and passes
 * the value to newInstance, which can also be called directly with a dependency that is already
 * resolved.
 */
package com.veltavik.ui.referral;

import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralFragmentFactory implements Factory<ReferralFragment> {
  private final Provider<MapViewModelFactory.Factory> dependenciesProvider;

  public ReferralFragmentFactory(Provider<MapViewModelFactory.Factory> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  public static ReferralFragmentFactory create(
      Provider<MapViewModelFactory.Factory> dependenciesProvider) {
    return new ReferralFragmentFactory(dependenciesProvider);
  }

  public static ReferralFragment newInstance(MapViewModelFactory.Factory dependencies) {
    return new ReferralFragment(dependencies);
  }

  @Override
  public ReferralFragment get() {
    return newInstance(dependenciesProvider.get());
  }
}
