package com.veltavik.data;

import com.google.firebase.storage.d;

import h.b.e_2;
import h.b.h_2;

/**
 * Takes no dependencies. Each get() asks NetworkModule for the storage value again.
 */
public final class FirebaseStorageFactory implements e_2<d> {
  @Override
  public d get() {
    return provideStorage();
  }

  public static FirebaseStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static d provideStorage() {
    d storage = NetworkModule.Companion.firebaseStorage();
    h_2.c(storage);
    return storage;
  }

  private static final class InstanceHolder {
    private static final FirebaseStorageFactory INSTANCE = new FirebaseStorageFactory();
  }
}
