/*
 * Supplies the String from FirebaseConfig.INSTANCE.getApiKey(). A null value makes
 * checkNotNullFromProvides throw a NullPointerException instead of injecting null.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigKeyOneFactory implements Factory<String> {
  public static ConfigKeyOneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideConfigKeyOne() {
    return Preconditions.checkNotNullFromProvides(FirebaseConfig.INSTANCE.getApiKey());
  }

  @Override
  public String get() {
    return provideConfigKeyOne();
  }

  /**
   * The holder is initialized on the first create(), giving a single stateless factory that all
   * callers share.
   */
  private static final class InstanceHolder {
    private static final ConfigKeyOneFactory INSTANCE = new ConfigKeyOneFactory();
  }
}
