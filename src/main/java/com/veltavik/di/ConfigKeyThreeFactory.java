/*
 * Supplies the String from FirebaseConfig.INSTANCE.getGoogleClientId(). checkNotNullFromProvides
 * turns a null value into a NullPointerException before it can be injected.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigKeyThreeFactory implements Factory<String> {
  public static ConfigKeyThreeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideConfigKeyThree() {
    return Preconditions.checkNotNullFromProvides(FirebaseConfig.INSTANCE.getGoogleClientId());
  }

  @Override
  public String get() {
    return provideConfigKeyThree();
  }

  /**
   * The JVM builds this one shared instance lazily on first access; the factory has no inputs, so
   * one is enough.
   */
  private static final class InstanceHolder {
    private static final ConfigKeyThreeFactory INSTANCE = new ConfigKeyThreeFactory();
  }
}
