/*
 * Builds a BillingStateStore for dependency injection from a PreferencesStore and a Clock. create
 * only wraps the two providers. get resolves both and passes the results to newInstance, so each
 * call yields a new store.
 */
package com.veltavik.billing.providers;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;

import org.threeten.bp.Clock;

public final class ClockedProviderFactory implements Factory<BillingStateStore> {
  private final javax.inject.Provider<PreferencesStore> dependencyProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  public ClockedProviderFactory(javax.inject.Provider<PreferencesStore> dependencyProvider,
      javax.inject.Provider<Clock> clockProvider) {
    this.dependencyProvider = dependencyProvider;
    this.clockProvider = clockProvider;
  }

  public static ClockedProviderFactory create(javax.inject.Provider<PreferencesStore> dependencyProvider,
      javax.inject.Provider<Clock> clockProvider) {
    return new ClockedProviderFactory(dependencyProvider, clockProvider);
  }

  public static BillingStateStore newInstance(PreferencesStore dependency, Clock clock) {
    return new BillingStateStore(dependency, clock);
  }

  /**
   * Java evaluates arguments left to right, so the preferences provider is resolved before the
   * clock provider, matching the constructor's argument order.
   */
  @Override
  public BillingStateStore get() {
    return newInstance(dependencyProvider.get(), clockProvider.get());
  }
}
