/*
 * Provides FirebaseFirestore by passing the injected Application to
 * NetworkModule.Providers.provideFirebaseFirestore. get() fetches the Application on each call,
 * and the static provideFirestore can also be called directly with an Application in hand.
 */
package com.veltavik.data;

import android.app.Application;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final Provider<Application> applicationProvider;

  public FirebaseFirestoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseFirestore get() {
    return provideFirestore(applicationProvider.get());
  }

  public static FirebaseFirestoreFactory create(Provider<Application> applicationProvider) {
    return new FirebaseFirestoreFactory(applicationProvider);
  }

  public static FirebaseFirestore provideFirestore(Application application) {
    FirebaseFirestore firestore = NetworkModule.Providers.provideFirebaseFirestore(application);
    // A null Firestore from the module method becomes a NullPointerException here, so dependents
    // fail when they are created rather than on first use.
    Preconditions.checkNotNullFromProvides(firestore);
    return firestore;
  }
}
