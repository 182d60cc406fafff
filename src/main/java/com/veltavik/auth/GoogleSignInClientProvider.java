/*
 * Builds a GoogleSignInClient for Dagger from the Application and a client ID string. Both are
 * resolved from their providers on every get() and passed to
 * AuthProviders.Companion.createGoogleSignInClient. No client is cached, so each get() asks the
 * companion for a client again.
 */
package com.veltavik.auth;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleSignInClientProvider implements Factory<GoogleSignInClient> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<String> clientIdProvider;

  public GoogleSignInClientProvider(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<String> clientIdProvider) {
    this.applicationProvider = applicationProvider;
    this.clientIdProvider = clientIdProvider;
  }

  public static GoogleSignInClientProvider create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<String> clientIdProvider) {
    return new GoogleSignInClientProvider(applicationProvider, clientIdProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Application application,
      String clientId) {
    GoogleSignInClient client = AuthProviders.Companion.createGoogleSignInClient(application, clientId);
    // A null client from the companion fails here with NullPointerException rather than being
    // handed on as a dependency.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  @Override
  public GoogleSignInClient get() {
    return provideGoogleSignInClient(applicationProvider.get(), clientIdProvider.get());
  }
}
