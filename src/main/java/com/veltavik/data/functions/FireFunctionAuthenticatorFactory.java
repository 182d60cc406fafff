package com.veltavik.data.functions;

import com.google.firebase.auth.FirebaseAuth;

import h.b.e_2;
import j.a.a;

/**
 * Each get() wraps the FirebaseAuth from authProvider in a new FireFunctionAuthenticator. Nothing
 * is shared between calls.
 */
public final class FireFunctionAuthenticatorFactory implements e_2<FireFunctionAuthenticator> {
  private final a<FirebaseAuth> authProvider;

  public FireFunctionAuthenticatorFactory(a<FirebaseAuth> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public FireFunctionAuthenticator get() {
    return provideAuthenticator(authProvider.get());
  }

  public static FireFunctionAuthenticatorFactory create(a<FirebaseAuth> authProvider) {
    return new FireFunctionAuthenticatorFactory(authProvider);
  }

  public static FireFunctionAuthenticator provideAuthenticator(FirebaseAuth auth) {
    return new FireFunctionAuthenticator(auth);
  }
}
