/*
 * Supplies the String from AppModule.provideApiBaseUrl. checkNotNullFromProvides throws a
 * NullPointerException if it is null.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryStringFactory implements Factory<String> {
  public static PrimaryStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providePrimaryString() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiBaseUrl());
  }

  @Override
  public String get() {
    return providePrimaryString();
  }

  /**
   * The factory has no state, so a single lazily built instance serves every create() call.
   */
  private static final class InstanceHolder {
    private static final PrimaryStringFactory INSTANCE = new PrimaryStringFactory();
  }
}
