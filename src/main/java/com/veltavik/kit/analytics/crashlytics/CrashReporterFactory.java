/*
 * Builds a CrashlyticsLogger around the FirebaseCrashlytics instance that is pulled from the
 * supplied provider. Each get() call resolves the provider again and constructs a new logger.
 */
package com.veltavik.kit.analytics.crashlytics;

import javax.inject.Provider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

public final class CrashReporterFactory implements Factory<CrashlyticsLogger> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CrashReporterFactory(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static CrashReporterFactory create(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashReporterFactory(crashlyticsProvider);
  }

  /**
   * get() delegates here after resolving the dependency, so this static method can also be called
   * directly with an existing FirebaseCrashlytics.
   */
  public static CrashlyticsLogger provideCrashReporter(FirebaseCrashlytics crashlytics) {
    return new CrashlyticsLogger(crashlytics);
  }

  @Override
  public CrashlyticsLogger get() {
    return provideCrashReporter(crashlyticsProvider.get());
  }
}
