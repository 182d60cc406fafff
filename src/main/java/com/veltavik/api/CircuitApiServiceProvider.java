/*
 * Turns the Retrofit instance from its provider into a CircuitApiService by delegating to
 * ApiFactory.createService, and exposes the result as a Dagger factory.
 */
package com.veltavik.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CircuitApiServiceProvider implements Factory<CircuitApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public CircuitApiServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CircuitApiServiceProvider create(Provider<Retrofit> retrofitProvider) {
    return new CircuitApiServiceProvider(retrofitProvider);
  }

  public static CircuitApiService provideService(Retrofit retrofit) {
    CircuitApiService service = ApiFactory.Companion.createService(retrofit);
    // Rejects a null service at once with a NullPointerException, so the failure points at this
    // binding rather than at a later call site.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public CircuitApiService get() {
    return provideService(retrofitProvider.get());
  }
}
