/*
 * Exposes the FirebaseAuth returned by AuthProviders.Companion.getFirebaseAuth() as a Dagger
 * Factory. The factory has no state, so the holder class creates one shared instance lazily, on
 * the first getInstance() call.
 */
package com.veltavik.auth;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthProvider implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static FirebaseAuthProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    FirebaseAuth firebaseAuth = AuthProviders.Companion.getFirebaseAuth();
    // Throws NullPointerException with this message if the companion returns null.
    Preconditions.checkNotNull(firebaseAuth, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAuth;
  }

  private static final class InstanceHolder {
    private static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();
  }
}
