/*
 * Dagger Factory for CancelSubscriptionFragment that holds Providers for a view-model factory and
 * a dialog factory. get resolves both Providers at call time and passes them to newInstance, which
 * calls the fragment constructor directly. The static create does the same as the public
 * constructor.
 */
package com.veltavik.ui.billing.cancel;

import com.veltavik.components.DialogFactory;
import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSubscriptionFragment_Factory implements Factory<CancelSubscriptionFragment> {
  private final Provider<MapViewModelFactory.Factory> provider;

  private final Provider<DialogFactory> dialogFactory;

  public CancelSubscriptionFragment_Factory(Provider<MapViewModelFactory.Factory> provider,
      Provider<DialogFactory> dialogFactory) {
    this.provider = provider;
    this.dialogFactory = dialogFactory;
  }

  public static CancelSubscriptionFragment_Factory create(Provider<MapViewModelFactory.Factory> provider,
      Provider<DialogFactory> dialogFactory) {
    return new CancelSubscriptionFragment_Factory(provider, dialogFactory);
  }

  public static CancelSubscriptionFragment newInstance(MapViewModelFactory.Factory provider,
      DialogFactory dialogFactory) {
    return new CancelSubscriptionFragment(provider, dialogFactory);
  }

  @Override
  public CancelSubscriptionFragment get() {
    // Each get builds a new fragment, and the dependency order must match the fragment
    // constructor.
    return newInstance(provider.get(), dialogFactory.get());
  }
}
