/*
 * Supplies a FireBatchWriter built around a FirebaseFirestore instance; the Firestore provider is
 * held and only queried inside get(), which passes the result to the static provide method.
 */
package com.veltavik.kit.fire;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireBatchWriterFactory implements Factory<FireBatchWriter> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FireBatchWriterFactory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FireBatchWriter get() {
    return provideFireBatchWriter(firestoreProvider.get());
  }

  public static FireBatchWriterFactory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new FireBatchWriterFactory(firestoreProvider);
  }

  public static FireBatchWriter provideFireBatchWriter(FirebaseFirestore firestore) {
    // A new writer is constructed on every call, so callers of get() never share one through this
    // factory.
    return new FireBatchWriter(firestore);
  }
}
