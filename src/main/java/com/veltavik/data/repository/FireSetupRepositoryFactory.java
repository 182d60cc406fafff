/*
 * Supplies FireSetupRepository instances built from an AppConfigMapper, a
 * DailyTrackingRepositoryManager and a DocumentReference. get() pulls one value from each stored
 * provider and forwards them to newInstance, which calls the repository constructor directly. Each
 * call yields a new repository, and create() does no lookup of its own.
 */
package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.AppConfigMapper;
import com.google.firebase.firestore.DocumentReference;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireSetupRepositoryFactory implements Factory<FireSetupRepository> {
  /**
   * Named setupMapperProvider; supplies the AppConfigMapper given as the first constructor
   * argument.
   */
  private final Provider<AppConfigMapper> setupMapperProvider;

  private final Provider<DailyTrackingRepositoryManager> sessionProvider;

  /**
   * Typed DocumentReference, like the second provider in FireRouteRepositoryFactory; here it comes
   * last.
   */
  private final Provider<DocumentReference> firestoreSettingsProvider;

  public FireSetupRepositoryFactory(Provider<AppConfigMapper> setupMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider, Provider<DocumentReference> firestoreSettingsProvider) {
    this.setupMapperProvider = setupMapperProvider;
    this.sessionProvider = sessionProvider;
    this.firestoreSettingsProvider = firestoreSettingsProvider;
  }

  @Override
  public FireSetupRepository get() {
    // Resolution order is mapper, session, then the DocumentReference value, matching newInstance; a throw stops
    // the remaining lookups.
    return newInstance(setupMapperProvider.get(), sessionProvider.get(), firestoreSettingsProvider.get());
  }

  public static FireSetupRepositoryFactory create(Provider<AppConfigMapper> setupMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider, Provider<DocumentReference> firestoreSettingsProvider) {
    return new FireSetupRepositoryFactory(setupMapperProvider, sessionProvider, firestoreSettingsProvider);
  }

  /**
   * Usable without providers when the three values are already at hand.
   */
  public static FireSetupRepository newInstance(AppConfigMapper setupMapper,
      DailyTrackingRepositoryManager session, DocumentReference firestoreSettings) {
    return new FireSetupRepository(setupMapper, session, firestoreSettings);
  }
}
