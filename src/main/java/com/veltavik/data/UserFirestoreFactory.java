package com.veltavik.data;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.g_2;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Supplies the current user's document reference built by FireRefs.userDocument.
 */
public final class UserFirestoreFactory implements e_2<g_2> {
  private final a<FirebaseFirestore> firestoreProvider;

  private final a<FirebaseUser> userProvider;

  public UserFirestoreFactory(a<FirebaseFirestore> firestoreProvider,
      a<FirebaseUser> userProvider) {
    this.firestoreProvider = firestoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public g_2 get() {
    // The user is fetched again on every get(). A reference obtained earlier still points at the
    // user who was current when it was built.
    return provideFirestore(firestoreProvider.get(), userProvider.get());
  }

  public static UserFirestoreFactory create(a<FirebaseFirestore> firestoreProvider,
      a<FirebaseUser> userProvider) {
    return new UserFirestoreFactory(firestoreProvider, userProvider);
  }

  public static g_2 provideFirestore(FirebaseFirestore firestore, FirebaseUser user) {
    g_2 document = FireRefs.Companion.userDocument(firestore, user);
    h_2.c(document);
    return document;
  }
}
