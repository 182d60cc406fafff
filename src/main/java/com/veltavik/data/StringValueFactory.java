package com.veltavik.data;

import h.b.e_2;
import h.b.h_2;

public final class StringValueFactory implements e_2<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static StringValueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    String value = NetworkModule.Companion.stringValue();
    h_2.c(value);
    return value;
  }

  /**
   * Holder class: INSTANCE is created on the first create(), and JVM class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final StringValueFactory INSTANCE = new StringValueFactory();
  }
}
