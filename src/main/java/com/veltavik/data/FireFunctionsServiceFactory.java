package com.veltavik.data;

import com.veltavik.data.functions.FireFunctionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.s;

/**
 * Builds the function service from the value that retrofitProvider yields.
 */
public final class FireFunctionsServiceFactory implements Factory<FireFunctionsService> {
  private final Provider<s> retrofitProvider;

  public FireFunctionsServiceFactory(Provider<s> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FireFunctionsService get() {
    return provideService(retrofitProvider.get());
  }

  public static FireFunctionsServiceFactory create(Provider<s> retrofitProvider) {
    return new FireFunctionsServiceFactory(retrofitProvider);
  }

  /**
   * Delegates to NetworkModule, so changes to how the service is built belong there.
   */
  public static FireFunctionsService provideService(s retrofit) {
    FireFunctionsService service = NetworkModule.Companion.fireFunctionsService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
