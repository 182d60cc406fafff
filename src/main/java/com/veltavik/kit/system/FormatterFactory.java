/*
 * Supplies the weekday date DateTimeFormatter from DateFormats through one shared, stateless
 * factory instance.
 */
package com.veltavik.kit.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.format.DateTimeFormatter;

public final class FormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideFormatter();
  }

  public static FormatterFactory instance() {
    // The holder class is initialized on the first call, so the single instance is created lazily
    // and JVM class initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideFormatter() {
    return Preconditions.checkNotNull(DateFormats.INSTANCE.getWeekdayDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FormatterFactory INSTANCE = new FormatterFactory();
  }
}
