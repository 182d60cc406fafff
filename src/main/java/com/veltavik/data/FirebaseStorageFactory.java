package com.veltavik.data;

import com.google.firebase.storage.d;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies. Each get() asks NetworkModule for the storage value again.
 */
public final class FirebaseStorageFactory implements Factory<d> {
  @Override
  public d get() {
    return provideStorage();
  }

  public static FirebaseStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static d provideStorage() {
    d storage = NetworkModule.Companion.firebaseStorage();
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }

  private static final class InstanceHolder {
    private static final FirebaseStorageFactory INSTANCE = new FirebaseStorageFactory();
  }
}
