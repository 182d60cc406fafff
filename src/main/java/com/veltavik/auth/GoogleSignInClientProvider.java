package com.veltavik.auth;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import h.b.e_2;
import h.b.h_2;

/**
 * Asks AuthProviders for a client on every get(). This class keeps no client between calls.
 */
public final class GoogleSignInClientProvider implements e_2<GoogleSignInClient> {
  private final j.a.a<Application> applicationProvider;

  private final j.a.a<String> clientIdProvider;

  public GoogleSignInClientProvider(j.a.a<Application> applicationProvider,
      j.a.a<String> clientIdProvider) {
    this.applicationProvider = applicationProvider;
    this.clientIdProvider = clientIdProvider;
  }

  public static GoogleSignInClientProvider create(j.a.a<Application> applicationProvider,
      j.a.a<String> clientIdProvider) {
    return new GoogleSignInClientProvider(applicationProvider, clientIdProvider);
  }

  /**
   * Static, so a caller that already holds the Application and client id can skip the suppliers.
   */
  public static GoogleSignInClient provideGoogleSignInClient(Application application,
      String clientId) {
    GoogleSignInClient client = AuthProviders.Companion.createGoogleSignInClient(application, clientId);
    h_2.b(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  @Override
  public GoogleSignInClient get() {
    // The Application is fetched before the client id, matching the parameter order.
    return provideGoogleSignInClient(applicationProvider.get(), clientIdProvider.get());
  }
}
