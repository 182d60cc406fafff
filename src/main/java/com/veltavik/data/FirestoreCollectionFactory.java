/*
 * Provides the CollectionReference that FireRefs.Companion.teamsCollection returns for the
 * injected FirebaseFirestore, fetching Firestore again on every get(). FirestoreDocumentFactory
 * binds the same CollectionReference type. Both bindings can therefore coexist only if the
 * component gives them distinct keys, otherwise Dagger reports a duplicate binding. A null result
 * from teamsCollection is rejected with NullPointerException before it is returned.
 */
package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirestoreCollectionFactory implements Factory<CollectionReference> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreCollectionFactory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public CollectionReference get() {
    return provideCollection(firestoreProvider.get());
  }

  public static FirestoreCollectionFactory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreCollectionFactory(firestoreProvider);
  }

  public static CollectionReference provideCollection(FirebaseFirestore firestore) {
    CollectionReference collection = FireRefs.Companion.teamsCollection(firestore);
    Preconditions.checkNotNullFromProvides(collection);
    return collection;
  }
}
