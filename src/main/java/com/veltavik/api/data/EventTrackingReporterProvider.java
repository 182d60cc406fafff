/*
 * Builds an OptimizationErrorMapper from an EventTracking and a LogDispatcher, which are resolved
 * from their providers on each get, so every call constructs a separate mapper.
 */
package com.veltavik.api.data;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTrackingReporterProvider implements Factory<OptimizationErrorMapper> {
  private final Provider<EventTracking> trackingProvider;

  private final Provider<LogDispatcher> loggerProvider;

  public EventTrackingReporterProvider(Provider<EventTracking> trackingProvider,
      Provider<LogDispatcher> loggerProvider) {
    this.trackingProvider = trackingProvider;
    this.loggerProvider = loggerProvider;
  }

  public static EventTrackingReporterProvider create(Provider<EventTracking> trackingProvider,
      Provider<LogDispatcher> loggerProvider) {
    return new EventTrackingReporterProvider(trackingProvider, loggerProvider);
  }

  /**
   * No null check is needed because the result comes from a constructor call; arguments follow the
   * mapper's constructor, tracking first and logger second.
   */
  public static OptimizationErrorMapper provideReporter(EventTracking eventTracking,
      LogDispatcher logger) {
    return new OptimizationErrorMapper(eventTracking, logger);
  }

  @Override
  public OptimizationErrorMapper get() {
    return provideReporter(trackingProvider.get(), loggerProvider.get());
  }
}
