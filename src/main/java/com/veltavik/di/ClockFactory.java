/*
 * Supplies a threeten Clock from AppModule.provideClock with no inputs, so one shared factory
 * instance serves all callers.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class ClockFactory implements Factory<Clock> {
  public static ClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClock());
  }

  @Override
  public Clock get() {
    return provideClock();
  }

  /**
   * The JVM initializes this holder on the first call to create(), which builds the single factory
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }
}
