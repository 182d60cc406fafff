/*
 * Supplies an OptimizationResultMapper built around a DurationMapper: get pulls the DurationMapper
 * from sessionStoreProvider, and provideRepository wraps it in a new mapper.
 */
package com.veltavik.api.data;

import com.veltavik.core.format.DurationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Factory<OptimizationResultMapper> {
  private final Provider<DurationMapper> sessionStoreProvider;

  public SessionRepositoryProvider(Provider<DurationMapper> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static SessionRepositoryProvider create(Provider<DurationMapper> sessionStoreProvider) {
    return new SessionRepositoryProvider(sessionStoreProvider);
  }

  /**
   * The sessionStore parameter is a DurationMapper, the only input the result mapper receives.
   */
  public static OptimizationResultMapper provideRepository(DurationMapper sessionStore) {
    return new OptimizationResultMapper(sessionStore);
  }

  @Override
  public OptimizationResultMapper get() {
    return provideRepository(sessionStoreProvider.get());
  }
}
