package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.b_2;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Supplies the teams collection from FireRefs. FirestoreDocumentFactory has the same type but
 * yields the users collection, so bindings must not mix them up.
 */
public final class FirestoreCollectionFactory implements e_2<b_2> {
  private final a<FirebaseFirestore> firestoreProvider;

  public FirestoreCollectionFactory(a<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public b_2 get() {
    return provideCollection(firestoreProvider.get());
  }

  public static FirestoreCollectionFactory create(a<FirebaseFirestore> firestoreProvider) {
    return new FirestoreCollectionFactory(firestoreProvider);
  }

  public static b_2 provideCollection(FirebaseFirestore firestore) {
    b_2 collection = FireRefs.Companion.teamsCollection(firestore);
    h_2.c(collection);
    return collection;
  }
}
