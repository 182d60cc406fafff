/*
 * Provides a String taken from NetworkModule.Providers.getClientName, through one shared factory
 * instance.
 */
package com.veltavik.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringValueFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static StringValueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    String value = NetworkModule.Providers.getClientName();
    // A null name throws NullPointerException rather than being injected as a String.
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  private static final class InstanceHolder {
    private static final StringValueFactory INSTANCE = new StringValueFactory();
  }
}
