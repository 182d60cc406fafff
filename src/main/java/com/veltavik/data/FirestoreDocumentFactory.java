/*
 * Resolves the injected FirebaseFirestore on each get() call and hands it to
 * FireRefs.Companion.usersCollection; the static provideDocument returns the result.
 */
package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the users collection, not a single document. The teams collection has the same type CollectionReference
 * and comes from FirestoreCollectionFactory.
 */
public final class FirestoreDocumentFactory implements Factory<CollectionReference> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreDocumentFactory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public CollectionReference get() {
    // The Firestore instance is taken from its provider at each call, so this factory adds no
    // caching of its own.
    return provideDocument(firestoreProvider.get());
  }

  public static FirestoreDocumentFactory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreDocumentFactory(firestoreProvider);
  }

  public static CollectionReference provideDocument(FirebaseFirestore firestore) {
    CollectionReference collection = FireRefs.Companion.usersCollection(firestore);
    // Throws NullPointerException on a null collection, so every consumer of this binding can
    // treat the reference as non-null.
    Preconditions.checkNotNullFromProvides(collection);
    return collection;
  }
}
