package com.veltavik.data;

import com.veltavik.data.functions.FireFunctionAuthenticator;
import com.veltavik.kit.config.HeaderInterceptor;

import h.b.e_2;
import h.b.h_2;
import j.a.a;
import okhttp3.x;

/**
 * Supplies the authenticated client that NetworkModule builds from a base client, the function
 * authenticator and the header interceptor.
 */
public final class AuthenticatedHttpClientFactory implements e_2<x> {
  private final a<x> clientProvider;

  private final a<FireFunctionAuthenticator> authenticatorProvider;

  private final a<HeaderInterceptor> configProvider;

  public AuthenticatedHttpClientFactory(a<x> clientProvider,
      a<FireFunctionAuthenticator> authenticatorProvider, a<HeaderInterceptor> configProvider) {
    this.clientProvider = clientProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public x get() {
    // Java evaluates the three provider lookups left to right, so the base client is fetched
    // first. No result is cached between calls.
    return provideClient(clientProvider.get(), authenticatorProvider.get(), configProvider.get());
  }

  public static AuthenticatedHttpClientFactory create(a<x> clientProvider,
      a<FireFunctionAuthenticator> authenticatorProvider, a<HeaderInterceptor> configProvider) {
    return new AuthenticatedHttpClientFactory(clientProvider, authenticatorProvider, configProvider);
  }

  public static x provideClient(x client, FireFunctionAuthenticator authenticator,
      HeaderInterceptor config) {
    x authenticatedClient = NetworkModule.Companion.authenticatedClient(client, authenticator, config);
    h_2.c(authenticatedClient);
    return authenticatedClient;
  }
}
