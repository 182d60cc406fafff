/*
 * Creates a new FireFunctionAuthenticator around the injected FirebaseAuth on every get() call.
 * Nothing is cached here, so whether callers share one authenticator depends on how the component
 * scopes the binding.
 */
package com.veltavik.data.functions;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireFunctionAuthenticatorFactory implements Factory<FireFunctionAuthenticator> {
  private final Provider<FirebaseAuth> authProvider;

  public FireFunctionAuthenticatorFactory(Provider<FirebaseAuth> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public FireFunctionAuthenticator get() {
    return provideAuthenticator(authProvider.get());
  }

  public static FireFunctionAuthenticatorFactory create(Provider<FirebaseAuth> authProvider) {
    return new FireFunctionAuthenticatorFactory(authProvider);
  }

  public static FireFunctionAuthenticator provideAuthenticator(FirebaseAuth auth) {
    // Built with a constructor, which never returns null, so no null check is needed.
    return new FireFunctionAuthenticator(auth);
  }
}
