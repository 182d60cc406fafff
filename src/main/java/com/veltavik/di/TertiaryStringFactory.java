/*
 * Supplies the String from AppModule.provideAppChannel. checkNotNullFromProvides turns a null
 * value into a NullPointerException before it can be injected.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TertiaryStringFactory implements Factory<String> {
  public static TertiaryStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideTertiaryString() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppChannel());
  }

  @Override
  public String get() {
    return provideTertiaryString();
  }

  /**
   * Lazy holder: the single factory is made on the first create() and shared, because it keeps no
   * state.
   */
  private static final class InstanceHolder {
    private static final TertiaryStringFactory INSTANCE = new TertiaryStringFactory();
  }
}
