/*
 * Builds the DocumentReference that FireRefs.Companion.userDocument derives from a
 * FirebaseFirestore and a FirebaseUser. The user comes from a provider that is resolved inside
 * get(), so each call reads whatever user that binding returns at that moment. Any exception
 * raised while obtaining the user or Firestore propagates out of get(), and no document is built.
 */
package com.veltavik.data;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserFirestoreFactory implements Factory<DocumentReference> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseUser> userProvider;

  public UserFirestoreFactory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseUser> userProvider) {
    this.firestoreProvider = firestoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public DocumentReference get() {
    return provideFirestore(firestoreProvider.get(), userProvider.get());
  }

  public static UserFirestoreFactory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseUser> userProvider) {
    return new UserFirestoreFactory(firestoreProvider, userProvider);
  }

  public static DocumentReference provideFirestore(FirebaseFirestore firestore, FirebaseUser user) {
    DocumentReference document = FireRefs.Companion.userDocument(firestore, user);
    // A null result from userDocument is turned into a NullPointerException.
    Preconditions.checkNotNullFromProvides(document);
    return document;
  }
}
