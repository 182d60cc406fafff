package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.g_2;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Supplies the reference that NetworkModule derives from the Firestore instance.
 */
public final class FirestoreReferenceFactory implements e_2<g_2> {
  private final a<FirebaseFirestore> firestoreProvider;

  public FirestoreReferenceFactory(a<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public g_2 get() {
    // The Firestore instance is looked up again on every get(). This factory keeps no result of
    // its own.
    return provideReference(firestoreProvider.get());
  }

  public static FirestoreReferenceFactory create(a<FirebaseFirestore> firestoreProvider) {
    return new FirestoreReferenceFactory(firestoreProvider);
  }

  public static g_2 provideReference(FirebaseFirestore firestore) {
    g_2 reference = NetworkModule.Companion.firestoreReference(firestore);
    h_2.c(reference);
    return reference;
  }
}
