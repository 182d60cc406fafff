/*
 * Builds FireAuthManager instances for Dagger by holding one javax.inject.Provider per constructor
 * argument. Each get() resolves all seven providers and feeds the values to newFireAuthManager,
 * which calls the FireAuthManager constructor directly. Nothing is cached here, so each call
 * yields a new manager. The static create method and the public constructor are interchangeable
 * ways to build the factory.
 */
package com.veltavik.auth;

import com.veltavik.kit.logging.LogDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

public final class FireAuthManagerFactory implements Factory<FireAuthManager> {
  private final javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;

  private final javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider;

  private final javax.inject.Provider<LogDispatcher> loggerProvider;

  private final javax.inject.Provider<SignInMethodMapper> signInMethodMapperProvider;

  /**
   * The three String providers share a type, so only argument position tells apiKey, serverUrl and
   * clientId apart. Swapping two of them in create, the constructor or newFireAuthManager still
   * compiles but hands the manager the wrong value.
   */
  private final javax.inject.Provider<String> apiKeyProvider;

  private final javax.inject.Provider<String> serverUrlProvider;

  private final javax.inject.Provider<String> clientIdProvider;

  public FireAuthManagerFactory(javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<LogDispatcher> loggerProvider, javax.inject.Provider<SignInMethodMapper> signInMethodMapperProvider,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> serverUrlProvider,
      javax.inject.Provider<String> clientIdProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.loggerProvider = loggerProvider;
    this.signInMethodMapperProvider = signInMethodMapperProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.clientIdProvider = clientIdProvider;
  }

  public static FireAuthManagerFactory create(javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<LogDispatcher> loggerProvider, javax.inject.Provider<SignInMethodMapper> signInMethodMapperProvider,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> serverUrlProvider,
      javax.inject.Provider<String> clientIdProvider) {
    return new FireAuthManagerFactory(firebaseAuthProvider, googleSignInClientProvider, loggerProvider, signInMethodMapperProvider, apiKeyProvider, serverUrlProvider, clientIdProvider);
  }

  public static FireAuthManager newFireAuthManager(FirebaseAuth firebaseAuth,
      GoogleSignInClient googleClient, LogDispatcher logger,
      SignInMethodMapper signInMethodMapper, String apiKey, String serverUrl, String clientId) {
    return new FireAuthManager(firebaseAuth, googleClient, logger, signInMethodMapper, apiKey, serverUrl, clientId);
  }

  @Override
  public FireAuthManager get() {
    // Providers are resolved left to right in constructor order. If any of their get() calls
    // throws, no manager is built and the exception propagates to the caller.
    return newFireAuthManager(firebaseAuthProvider.get(), googleSignInClientProvider.get(), loggerProvider.get(), signInMethodMapperProvider.get(), apiKeyProvider.get(), serverUrlProvider.get(), clientIdProvider.get());
  }
}
