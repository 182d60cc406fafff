package com.veltavik.data;

import com.google.firebase.auth.FirebaseAuth;

import h.b.e_2;
import h.b.h_2;

public final class FirebaseAuthFactory implements e_2<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideAuth();
  }

  /**
   * Stateless, so all callers share one factory instance. The holder class delays creating it
   * until first use.
   */
  public static FirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideAuth() {
    FirebaseAuth auth = NetworkModule.Companion.firebaseAuth();
    h_2.c(auth);
    return auth;
  }

  private static final class InstanceHolder {
    private static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
  }
}
