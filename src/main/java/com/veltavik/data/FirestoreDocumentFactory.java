package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.b_2;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Supplies the users collection, not a single document. The teams collection has the same type b_2
 * and comes from FirestoreCollectionFactory.
 */
public final class FirestoreDocumentFactory implements e_2<b_2> {
  private final a<FirebaseFirestore> firestoreProvider;

  public FirestoreDocumentFactory(a<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public b_2 get() {
    return provideDocument(firestoreProvider.get());
  }

  public static FirestoreDocumentFactory create(a<FirebaseFirestore> firestoreProvider) {
    return new FirestoreDocumentFactory(firestoreProvider);
  }

  public static b_2 provideDocument(FirebaseFirestore firestore) {
    b_2 collection = FireRefs.Companion.usersCollection(firestore);
    h_2.c(collection);
    return collection;
  }
}
