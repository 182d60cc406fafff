/*
 * Dependency-free Dagger factory whose get() returns a new DeviceChecks on each call, while the
 * factory itself is one shared instance.
 */
package com.veltavik.core.clock;

import dagger.internal.Factory;

public final class SystemClockFactory implements Factory<DeviceChecks> {
  @Override
  public DeviceChecks get() {
    return provide();
  }

  public static SystemClockFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DeviceChecks provide() {
    return new DeviceChecks();
  }

  /**
   * The holder class defers creating the shared factory until getInstance() first touches it.
   */
  private static final class SingletonHolder {
    private static final SystemClockFactory INSTANCE = new SystemClockFactory();
  }
}
