/*
 * Builds the OkHttpClient binding by handing a base client, a FireFunctionAuthenticator and a
 * HeaderInterceptor to NetworkModule.Providers.provideOkHttpClient. Each get() call pulls one
 * instance from every provider, in argument order, and then delegates to the static provideClient.
 * Code that already holds the three objects can call provideClient directly, without a factory
 * instance.
 */
package com.veltavik.data;

import com.veltavik.data.functions.FireFunctionAuthenticator;
import com.veltavik.kit.config.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AuthenticatedHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<FireFunctionAuthenticator> authenticatorProvider;

  private final Provider<HeaderInterceptor> configProvider;

  public AuthenticatedHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<FireFunctionAuthenticator> authenticatorProvider, Provider<HeaderInterceptor> configProvider) {
    this.clientProvider = clientProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(clientProvider.get(), authenticatorProvider.get(), configProvider.get());
  }

  public static AuthenticatedHttpClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<FireFunctionAuthenticator> authenticatorProvider, Provider<HeaderInterceptor> configProvider) {
    return new AuthenticatedHttpClientFactory(clientProvider, authenticatorProvider, configProvider);
  }

  public static OkHttpClient provideClient(OkHttpClient client, FireFunctionAuthenticator authenticator,
      HeaderInterceptor config) {
    OkHttpClient authenticatedClient = NetworkModule.Providers.provideOkHttpClient(client, authenticator, config);
    // Throws NullPointerException if the module method returned null, so consumers never receive a
    // null client from this binding.
    Preconditions.checkNotNullFromProvides(authenticatedClient);
    return authenticatedClient;
  }
}
