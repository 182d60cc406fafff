/*
 * Supplies a DocumentReference that NetworkModule.Providers.provideSetupConfigDocument builds from
 * the injected FirebaseFirestore. UserFirestoreFactory also binds DocumentReference, so the two
 * bindings must reach the graph under distinct keys.
 */
package com.veltavik.data;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirestoreReferenceFactory implements Factory<DocumentReference> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreReferenceFactory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public DocumentReference get() {
    return provideReference(firestoreProvider.get());
  }

  public static FirestoreReferenceFactory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreReferenceFactory(firestoreProvider);
  }

  public static DocumentReference provideReference(FirebaseFirestore firestore) {
    DocumentReference reference = NetworkModule.Providers.provideSetupConfigDocument(firestore);
    // Fails with NullPointerException when the module returns no document reference.
    Preconditions.checkNotNullFromProvides(reference);
    return reference;
  }
}
