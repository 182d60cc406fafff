package com.veltavik.data;

import android.app.Application;

import com.google.firebase.firestore.FirebaseFirestore;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Firestore is obtained through NetworkModule from the Application, so the Application provider
 * must be resolvable before get() is called.
 */
public final class FirebaseFirestoreFactory implements e_2<FirebaseFirestore> {
  private final a<Application> applicationProvider;

  public FirebaseFirestoreFactory(a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseFirestore get() {
    return provideFirestore(applicationProvider.get());
  }

  public static FirebaseFirestoreFactory create(a<Application> applicationProvider) {
    return new FirebaseFirestoreFactory(applicationProvider);
  }

  /**
   * Static so that callers already holding an Application can get the instance without building a
   * factory.
   */
  public static FirebaseFirestore provideFirestore(Application application) {
    FirebaseFirestore firestore = NetworkModule.Companion.firebaseFirestore(application);
    h_2.c(firestore);
    return firestore;
  }
}
