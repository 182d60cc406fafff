package com.veltavik.kit.analytics.trackers;

import com.amplitude.api.f_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmplitudeFactory implements Factory<f_2> {
  public static AmplitudeFactory create() {
    // Shared stateless instance, created by the holder on first use.
    return AmplitudeFactoryHolder.INSTANCE;
  }

  public static f_2 provideAmplitude() {
    // Fails fast with NullPointerException if provideAmplitudeClient() returns null.
    return Preconditions.checkNotNull(TrackingModule.instance.provideAmplitudeClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public f_2 get() {
    return provideAmplitude();
  }

  private static final class AmplitudeFactoryHolder {
    private static final AmplitudeFactory INSTANCE = new AmplitudeFactory();
  }
}
