package com.veltavik.api.data;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.kit.logging.LogDispatcher;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new OptimizationErrorMapper from the EventTracking and LogDispatcher
 * fetched then. The tracking provider is called before the logger provider.
 */
public final class EventTrackingReporterProvider implements e_2<OptimizationErrorMapper> {
  private final a<EventTracking> trackingProvider;

  private final a<LogDispatcher> loggerProvider;

  public EventTrackingReporterProvider(a<EventTracking> trackingProvider,
      a<LogDispatcher> loggerProvider) {
    this.trackingProvider = trackingProvider;
    this.loggerProvider = loggerProvider;
  }

  public static EventTrackingReporterProvider create(a<EventTracking> trackingProvider,
      a<LogDispatcher> loggerProvider) {
    return new EventTrackingReporterProvider(trackingProvider, loggerProvider);
  }

  public static OptimizationErrorMapper provideReporter(EventTracking eventTracking,
      LogDispatcher logger) {
    return new OptimizationErrorMapper(eventTracking, logger);
  }

  @Override
  public OptimizationErrorMapper get() {
    return provideReporter(trackingProvider.get(), loggerProvider.get());
  }
}
