/*
 * Supplies a Lifecycle taken from SystemServices with no inputs, so the factory holds no state and
 * one shared instance serves every request.
 */
package com.veltavik.kit.system;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleFactory implements Factory<Lifecycle> {
  @Override
  public Lifecycle get() {
    return provideLifecycle();
  }

  public static LifecycleFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static Lifecycle provideLifecycle() {
    // A null Lifecycle makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(SystemServices.Companion.getLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final LifecycleFactory INSTANCE = new LifecycleFactory();
  }
}
