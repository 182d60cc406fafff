package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the users collection, not a single document. The teams collection has the same type b_2
 * and comes from FirestoreCollectionFactory.
 */
public final class FirestoreDocumentFactory implements Factory<b_2> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreDocumentFactory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public b_2 get() {
    return provideDocument(firestoreProvider.get());
  }

  public static FirestoreDocumentFactory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreDocumentFactory(firestoreProvider);
  }

  public static b_2 provideDocument(FirebaseFirestore firestore) {
    b_2 collection = FireRefs.Companion.usersCollection(firestore);
    Preconditions.checkNotNullFromProvides(collection);
    return collection;
  }
}
