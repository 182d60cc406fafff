/*
 * Turns the injected Retrofit instance into a FireFunctionsService through
 * NetworkModule.Providers.provideFireFunctionsService. Whichever Retrofit is bound therefore
 * decides how the service's calls are sent, and get() fetches that Retrofit again on every call.
 */
package com.veltavik.data;

import com.veltavik.data.functions.FireFunctionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FireFunctionsServiceFactory implements Factory<FireFunctionsService> {
  private final Provider<Retrofit> retrofitProvider;

  public FireFunctionsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FireFunctionsService get() {
    return provideService(retrofitProvider.get());
  }

  public static FireFunctionsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new FireFunctionsServiceFactory(retrofitProvider);
  }

  public static FireFunctionsService provideService(Retrofit retrofit) {
    FireFunctionsService service = NetworkModule.Providers.provideFireFunctionsService(retrofit);
    // Rejects a null service with NullPointerException, keeping the non-null contract of the
    // provides method.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
