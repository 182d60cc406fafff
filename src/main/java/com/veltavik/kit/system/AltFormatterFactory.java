/*
 * Supplies the short localized DateTimeFormatter held by DateFormats, through a stateless factory
 * that needs no inputs.
 */
package com.veltavik.kit.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.format.DateTimeFormatter;

public final class AltFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideAltFormatter();
  }

  public static AltFormatterFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideAltFormatter() {
    // A null from getShortLocalizedFormat makes checkNotNull throw NullPointerException with the
    // given message instead of returning null.
    return Preconditions.checkNotNull(DateFormats.INSTANCE.getShortLocalizedFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AltFormatterFactory INSTANCE = new AltFormatterFactory();
  }
}
