package com.veltavik.api;

import h.b.e_2;
import h.b.h_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Each get call asks ApiFactory for a CircuitApiService built on the Retrofit its provider returns
 * at that moment.
 */
public final class CircuitApiServiceProvider implements e_2<CircuitApiService> {
  private final a<Retrofit> retrofitProvider;

  public CircuitApiServiceProvider(a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CircuitApiServiceProvider create(a<Retrofit> retrofitProvider) {
    return new CircuitApiServiceProvider(retrofitProvider);
  }

  /**
   * Takes a ready Retrofit and bypasses the provider.
   */
  public static CircuitApiService provideService(Retrofit retrofit) {
    CircuitApiService service = ApiFactory.Companion.createService(retrofit);
    h_2.c(service);
    return service;
  }

  @Override
  public CircuitApiService get() {
    return provideService(retrofitProvider.get());
  }
}
