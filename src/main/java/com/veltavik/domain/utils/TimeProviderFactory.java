package com.veltavik.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Builds an EtaCalculator around the Clock from its provider, constructing a fresh calculator on
 * every get().
 */
public final class TimeProviderFactory implements Factory<EtaCalculator> {
  private final Provider<Clock> clockProvider;

  public TimeProviderFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public EtaCalculator get() {
    return newInstance(clockProvider.get());
  }

  public static TimeProviderFactory create(Provider<Clock> clockProvider) {
    return new TimeProviderFactory(clockProvider);
  }

  /**
   * Calls the constructor directly. ClockFactory in the di package supplies the Clock type this
   * needs.
   */
  public static EtaCalculator newInstance(Clock clock) {
    return new EtaCalculator(clock);
  }
}
