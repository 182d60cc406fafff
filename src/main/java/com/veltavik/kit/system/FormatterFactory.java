package com.veltavik.kit.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.format.DateTimeFormatter;

public final class FormatterFactory implements Factory<c> {
  @Override
  public c get() {
    return provideFormatter();
  }

  public static FormatterFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static c provideFormatter() {
    // A null from FormatterModule throws NullPointerException here rather than at the injection
    // site.
    return Preconditions.checkNotNull(FormatterModule.INSTANCE.getFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The single factory is created on the first instance() call.
   */
  private static final class InstanceHolder {
    private static final FormatterFactory INSTANCE = new FormatterFactory();
  }
}
