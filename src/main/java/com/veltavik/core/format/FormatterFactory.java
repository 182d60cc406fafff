/*
 * Stateless Dagger factory: the single shared instance from getInstance() hands out a new
 * DurationMapper on each get().
 */
package com.veltavik.core.format;

import dagger.internal.Factory;

public final class FormatterFactory implements Factory<DurationMapper> {
  @Override
  public DurationMapper get() {
    return provide();
  }

  public static FormatterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DurationMapper provide() {
    return new DurationMapper();
  }

  /**
   * Built lazily on the first getInstance() call.
   */
  private static final class SingletonHolder {
    private static final FormatterFactory INSTANCE = new FormatterFactory();
  }
}
