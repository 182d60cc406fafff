/*
 * Supplies the FirebaseCrashlytics returned by CrashlyticsProvider.Companion. A null result is
 * rejected with a NullPointerException that carries the message shown.
 */
package com.veltavik.kit.analytics.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public static CrashlyticsFactory create() {
    return CrashlyticsFactoryHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNull(CrashlyticsProvider.Companion.getCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  /**
   * The holder class defers creating the factory until create() first touches it. JVM class
   * initialization then guarantees one shared instance.
   */
  private static final class CrashlyticsFactoryHolder {
    private static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();
  }
}
