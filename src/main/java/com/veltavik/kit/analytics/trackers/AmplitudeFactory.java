/*
 * Supplies the AmplitudeClient returned by TrackingModule, using a single lazily created factory
 * instance. It throws a NullPointerException rather than return null.
 */
package com.veltavik.kit.analytics.trackers;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmplitudeFactory implements Factory<AmplitudeClient> {
  public static AmplitudeFactory create() {
    return AmplitudeFactoryHolder.INSTANCE;
  }

  public static AmplitudeClient provideAmplitude() {
    return Preconditions.checkNotNull(TrackingModule.INSTANCE.provideAmplitudeClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AmplitudeClient get() {
    return provideAmplitude();
  }

  /**
   * This instance is initialized by JVM class loading on the first create() call, giving one
   * shared factory.
   */
  private static final class AmplitudeFactoryHolder {
    private static final AmplitudeFactory INSTANCE = new AmplitudeFactory();
  }
}
