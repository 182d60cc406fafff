package com.veltavik.data.storage;

import com.google.firebase.storage.d;

import h.b.e_2;
import j.a.a;

/**
 * Wraps a single provider of d. Every get() builds a new FireStorageRepository around whatever
 * that provider returns.
 */
public final class FireStorageRepositoryFactory implements e_2<FireStorageRepository> {
  private final a<d> storageProvider;

  public FireStorageRepositoryFactory(a<d> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FireStorageRepository get() {
    return newInstance(storageProvider.get());
  }

  public static FireStorageRepositoryFactory create(a<d> storageProvider) {
    return new FireStorageRepositoryFactory(storageProvider);
  }

  public static FireStorageRepository newInstance(d storage) {
    return new FireStorageRepository(storage);
  }
}
