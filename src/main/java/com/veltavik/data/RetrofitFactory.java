/*
 * Creates the Retrofit instance from an OkHttpClient and a LogDispatcher via
 * NetworkModule.Providers.provideRetrofit. Which OkHttpClient arrives depends on the component
 * wiring; AuthenticatedHttpClientFactory is one factory that supplies that type. A null Retrofit
 * is rejected with NullPointerException.
 */
package com.veltavik.data;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<LogDispatcher> configProvider;

  public RetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<LogDispatcher> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved on every get(), the client first and then the LogDispatcher.
    return provideRetrofit(clientProvider.get(), configProvider.get());
  }

  public static RetrofitFactory create(Provider<OkHttpClient> clientProvider, Provider<LogDispatcher> configProvider) {
    return new RetrofitFactory(clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, LogDispatcher config) {
    Retrofit retrofit = NetworkModule.Providers.provideRetrofit(client, config);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
