/*
 * Supplies the String returned by FirebaseConfig.INSTANCE.getPlaceholder(). Dagger's
 * checkNotNullFromProvides throws a NullPointerException if that value is null.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigKeyFourFactory implements Factory<String> {
  public static ConfigKeyFourFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideConfigKeyFour() {
    return Preconditions.checkNotNullFromProvides(FirebaseConfig.INSTANCE.getPlaceholder());
  }

  @Override
  public String get() {
    return provideConfigKeyFour();
  }

  /**
   * The factory is created lazily and shared; it has no fields, so one instance serves every
   * caller.
   */
  private static final class InstanceHolder {
    private static final ConfigKeyFourFactory INSTANCE = new ConfigKeyFourFactory();
  }
}
