/*
 * Supplies FirebaseAuth from NetworkModule.Providers.provideFirebaseAuth, with no injected
 * dependencies.
 */
package com.veltavik.data;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideAuth();
  }

  /**
   * Returns the one shared factory held in InstanceHolder; a factory with no state needs no new
   * instance per caller.
   */
  public static FirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideAuth() {
    FirebaseAuth auth = NetworkModule.Providers.provideFirebaseAuth();
    Preconditions.checkNotNullFromProvides(auth);
    return auth;
  }

  private static final class InstanceHolder {
    private static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
  }
}
