/*
 * Provides the FirebaseUser that FireRefs.Companion.currentUser returns, asking for it anew on
 * each get() call.
 */
package com.veltavik.data;

import com.google.firebase.auth.FirebaseUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseUserFactory implements Factory<FirebaseUser> {
  @Override
  public FirebaseUser get() {
    return provideUser();
  }

  public static FirebaseUserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseUser provideUser() {
    FirebaseUser user = FireRefs.Companion.currentUser();
    // When currentUser yields null, injecting FirebaseUser throws NullPointerException here
    // instead of passing null on.
    Preconditions.checkNotNullFromProvides(user);
    return user;
  }

  private static final class InstanceHolder {
    private static final FirebaseUserFactory INSTANCE = new FirebaseUserFactory();
  }
}
