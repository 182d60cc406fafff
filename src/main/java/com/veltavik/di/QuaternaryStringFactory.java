/*
 * Supplies the String from AppModule.provideVersionName. Dagger's checkNotNullFromProvides throws
 * a NullPointerException if that value is null.
 */
package com.veltavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuaternaryStringFactory implements Factory<String> {
  public static QuaternaryStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideQuaternaryString() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVersionName());
  }

  @Override
  public String get() {
    return provideQuaternaryString();
  }

  /**
   * The holder is initialized on the first create(), so one stateless factory is shared by all
   * callers.
   */
  private static final class InstanceHolder {
    private static final QuaternaryStringFactory INSTANCE = new QuaternaryStringFactory();
  }
}
