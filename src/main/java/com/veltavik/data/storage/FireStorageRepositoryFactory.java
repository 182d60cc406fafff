/*
 * Creates a FireStorageRepository around a FirebaseStorage obtained from the single stored
 * provider; get() resolves it and constructs a new repository on every call.
 */
package com.veltavik.data.storage;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireStorageRepositoryFactory implements Factory<FireStorageRepository> {
  private final Provider<FirebaseStorage> storageProvider;

  public FireStorageRepositoryFactory(Provider<FirebaseStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FireStorageRepository get() {
    // If the storage provider throws, the exception propagates and no repository is built.
    return newInstance(storageProvider.get());
  }

  public static FireStorageRepositoryFactory create(Provider<FirebaseStorage> storageProvider) {
    return new FireStorageRepositoryFactory(storageProvider);
  }

  public static FireStorageRepository newInstance(FirebaseStorage storage) {
    return new FireStorageRepository(storage);
  }
}
