/*
 * Supplies the String from FirebaseConfig.INSTANCE.getDynamicLinkDomain(). Dagger's
 * checkNotNullFromProvides throws a NullPointerException when that call returns null.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigKeyTwoFactory implements Factory<String> {
  public static ConfigKeyTwoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideConfigKeyTwo() {
    return Preconditions.checkNotNullFromProvides(FirebaseConfig.INSTANCE.getDynamicLinkDomain());
  }

  @Override
  public String get() {
    return provideConfigKeyTwo();
  }

  /**
   * Lazy holder: the single factory is made on the first create(), and it is shared because it
   * keeps no state.
   */
  private static final class InstanceHolder {
    private static final ConfigKeyTwoFactory INSTANCE = new ConfigKeyTwoFactory();
  }
}
