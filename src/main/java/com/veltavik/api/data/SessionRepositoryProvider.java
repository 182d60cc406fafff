package com.veltavik.api.data;

import com.veltavik.core.format.DurationMapper;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new OptimizationResultMapper around the DurationMapper supplied by
 * sessionStoreProvider; nothing is kept between calls.
 */
public final class SessionRepositoryProvider implements e_2<OptimizationResultMapper> {
  private final a<DurationMapper> sessionStoreProvider;

  public SessionRepositoryProvider(a<DurationMapper> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static SessionRepositoryProvider create(a<DurationMapper> sessionStoreProvider) {
    return new SessionRepositoryProvider(sessionStoreProvider);
  }

  public static OptimizationResultMapper provideRepository(DurationMapper sessionStore) {
    return new OptimizationResultMapper(sessionStore);
  }

  @Override
  public OptimizationResultMapper get() {
    return provideRepository(sessionStoreProvider.get());
  }
}
