/*
 * Supplies FirebaseStorage from NetworkModule.Providers.provideFirebaseStorage; it needs no
 * inputs, so it is shared as one factory instance.
 */
package com.veltavik.data;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseStorageFactory implements Factory<FirebaseStorage> {
  @Override
  public FirebaseStorage get() {
    return provideStorage();
  }

  public static FirebaseStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorage provideStorage() {
    FirebaseStorage storage = NetworkModule.Providers.provideFirebaseStorage();
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE. The factory is therefore
   * created once, and only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final FirebaseStorageFactory INSTANCE = new FirebaseStorageFactory();
  }
}
