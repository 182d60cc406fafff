package com.veltavik.auth;

import com.veltavik.kit.logging.LogDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import h.b.e_2;

/**
 * Builds a new FireAuthManager on every get(), so two calls never share an instance through this
 * factory.
 */
public final class FireAuthManagerFactory implements e_2<FireAuthManager> {
  private final j.a.a<FirebaseAuth> firebaseAuthProvider;

  private final j.a.a<GoogleSignInClient> googleSignInClientProvider;

  /**
   * Supplies the LogDispatcher that becomes the logger argument, despite the field name.
   */
  private final j.a.a<LogDispatcher> settingsProvider;

  /**
   * Supplies the SignInMethodMapper.
   */
  private final j.a.a<SignInMethodMapper> loginStateProvider;

  private final j.a.a<String> apiKeyProvider;

  private final j.a.a<String> serverUrlProvider;

  private final j.a.a<String> clientIdProvider;

  /**
   * apiKey, serverUrl and clientId are all String suppliers. Swapping two of them still compiles
   * but passes the wrong value, so this order must match newFireAuthManager.
   */
  public FireAuthManagerFactory(j.a.a<FirebaseAuth> firebaseAuthProvider,
      j.a.a<GoogleSignInClient> googleSignInClientProvider,
      j.a.a<LogDispatcher> settingsProvider, j.a.a<SignInMethodMapper> loginStateProvider,
      j.a.a<String> apiKeyProvider, j.a.a<String> serverUrlProvider,
      j.a.a<String> clientIdProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.settingsProvider = settingsProvider;
    this.loginStateProvider = loginStateProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.clientIdProvider = clientIdProvider;
  }

  public static FireAuthManagerFactory create(j.a.a<FirebaseAuth> firebaseAuthProvider,
      j.a.a<GoogleSignInClient> googleSignInClientProvider,
      j.a.a<LogDispatcher> settingsProvider, j.a.a<SignInMethodMapper> loginStateProvider,
      j.a.a<String> apiKeyProvider, j.a.a<String> serverUrlProvider,
      j.a.a<String> clientIdProvider) {
    return new FireAuthManagerFactory(firebaseAuthProvider, googleSignInClientProvider, settingsProvider, loginStateProvider, apiKeyProvider, serverUrlProvider, clientIdProvider);
  }

  public static FireAuthManager newFireAuthManager(FirebaseAuth firebaseAuth,
      GoogleSignInClient googleClient, LogDispatcher logger,
      SignInMethodMapper signInMethodMapper, String apiKey, String serverUrl, String clientId) {
    return new FireAuthManager(firebaseAuth, googleClient, logger, signInMethodMapper, apiKey, serverUrl, clientId);
  }

  @Override
  public FireAuthManager get() {
    // Each of the seven suppliers is asked once per call, in argument order.
    return newFireAuthManager(firebaseAuthProvider.get(), googleSignInClientProvider.get(), settingsProvider.get(), loginStateProvider.get(), apiKeyProvider.get(), serverUrlProvider.get(), clientIdProvider.get());
  }
}
