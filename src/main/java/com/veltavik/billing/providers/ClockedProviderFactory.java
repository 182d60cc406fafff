package com.veltavik.billing.providers;

import com.veltavik.kit.prefs.PreferencesStore;

import h.b.e_2;

import org.threeten.bp.Clock;

/**
 * Holds no store itself; each get() constructs a new BillingStateStore from the current
 * preferences store and clock.
 */
public final class ClockedProviderFactory implements e_2<BillingStateStore> {
  private final j.a.a<PreferencesStore> dependencyProvider;

  private final j.a.a<Clock> clockProvider;

  public ClockedProviderFactory(j.a.a<PreferencesStore> dependencyProvider,
      j.a.a<Clock> clockProvider) {
    this.dependencyProvider = dependencyProvider;
    this.clockProvider = clockProvider;
  }

  public static ClockedProviderFactory create(j.a.a<PreferencesStore> dependencyProvider,
      j.a.a<Clock> clockProvider) {
    return new ClockedProviderFactory(dependencyProvider, clockProvider);
  }

  public static BillingStateStore newInstance(PreferencesStore dependency, Clock clock) {
    return new BillingStateStore(dependency, clock);
  }

  @Override
  public BillingStateStore get() {
    // The preferences store comes first, then the clock, matching the constructor.
    return newInstance(dependencyProvider.get(), clockProvider.get());
  }
}
