package com.veltavik.data;

import com.veltavik.data.functions.FireFunctionsService;

import h.b.e_2;
import h.b.h_2;
import j.a.a;
import retrofit2.s;

/**
 * Builds the function service from the value that retrofitProvider yields.
 */
public final class FireFunctionsServiceFactory implements e_2<FireFunctionsService> {
  private final a<s> retrofitProvider;

  public FireFunctionsServiceFactory(a<s> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FireFunctionsService get() {
    return provideService(retrofitProvider.get());
  }

  public static FireFunctionsServiceFactory create(a<s> retrofitProvider) {
    return new FireFunctionsServiceFactory(retrofitProvider);
  }

  /**
   * Delegates to NetworkModule, so changes to how the service is built belong there.
   */
  public static FireFunctionsService provideService(s retrofit) {
    FireFunctionsService service = NetworkModule.Companion.fireFunctionsService(retrofit);
    h_2.c(service);
    return service;
  }
}
