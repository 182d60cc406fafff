package com.veltavik.di;

import com.veltavik.di.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the version name from AppModule, typed as a plain String like the other string values.
 */
public final class QuaternaryStringFactory implements Factory<String> {
  public static QuaternaryStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideQuaternaryString() {
    return Preconditions.c(AppModule.INSTANCE.provideVersionName());
  }

  @Override
  public String get() {
    return provideQuaternaryString();
  }

  private static final class InstanceHolder {
    private static final QuaternaryStringFactory INSTANCE = new QuaternaryStringFactory();
  }
}
