/*
 * Supplies the String from AppModule.provideAppId. A null value makes checkNotNullFromProvides
 * throw a NullPointerException instead of injecting null.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryStringFactory implements Factory<String> {
  public static SecondaryStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSecondaryString() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppId());
  }

  @Override
  public String get() {
    return provideSecondaryString();
  }

  /**
   * The JVM builds this one shared instance lazily on first access to create(); the factory has no
   * inputs, so one is enough.
   */
  private static final class InstanceHolder {
    private static final SecondaryStringFactory INSTANCE = new SecondaryStringFactory();
  }
}
