/*
 * Supplies a StopComparator through its no-argument constructor. Unlike the di factories, no
 * module method or null check sits in between, and each get() builds a new comparator.
 */
package com.veltavik.domain.utils;

import dagger.internal.Factory;

public final class NoArgUtilsFactory implements Factory<StopComparator> {
  @Override
  public StopComparator get() {
    return newInstance();
  }

  public static NoArgUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StopComparator newInstance() {
    return new StopComparator();
  }

  private static final class InstanceHolder {
    private static final NoArgUtilsFactory INSTANCE = new NoArgUtilsFactory();
  }
}
