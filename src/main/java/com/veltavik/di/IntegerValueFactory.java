/*
 * Supplies the int from AppModule.provideVersionCode as a boxed Integer.
 */
package com.veltavik.di;

import dagger.internal.Factory;

public final class IntegerValueFactory implements Factory<Integer> {
  public static IntegerValueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * There is no null check here, unlike the String factories: a primitive int cannot be null, and
   * get() autoboxes it.
   */
  public static int provideIntegerValue() {
    return AppModule.INSTANCE.provideVersionCode();
  }

  @Override
  public Integer get() {
    return provideIntegerValue();
  }

  private static final class InstanceHolder {
    private static final IntegerValueFactory INSTANCE = new IntegerValueFactory();
  }
}
