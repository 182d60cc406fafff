/*
 * Assembles FireUserRepository instances from six providers: a FirebaseAuth, a FirebaseFirestore,
 * a CollectionReference, an AccountMapper, a DailyTrackingRepositoryManager and a
 * SettingsValuesMapper. get() resolves them and forwards the values to newInstance, which calls
 * the repository constructor in the same parameter order. create() and the constructor only store
 * the providers, and since nothing is cached, every get() call returns a newly constructed
 * repository.
 */
package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.AccountMapper;
import com.veltavik.data.mapper.SettingsValuesMapper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireUserRepositoryFactory implements Factory<FireUserRepository> {
  /**
   * Supplies the FirebaseAuth that goes first into the repository constructor.
   */
  private final Provider<FirebaseAuth> authProvider;

  /**
   * Supplies the FirebaseFirestore instance; a separate CollectionReference provider sits beside
   * it, so both a database handle and a collection reference reach the repository.
   */
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Typed CollectionReference, the same type FireTeamRepositoryFactory calls firestoreProvider. Here it fills the
   * third slot, after FirebaseFirestore.
   */
  private final Provider<CollectionReference> firestoreSettingsProvider;

  /**
   * Named userMapperProvider; supplies the AccountMapper passed fourth.
   */
  private final Provider<AccountMapper> userMapperProvider;

  private final Provider<DailyTrackingRepositoryManager> sessionProvider;

  /**
   * The SettingsValuesMapper is the sixth and final argument, after the session.
   */
  private final Provider<SettingsValuesMapper> settingsMapperProvider;

  public FireUserRepositoryFactory(Provider<FirebaseAuth> authProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<CollectionReference> firestoreSettingsProvider,
      Provider<AccountMapper> userMapperProvider, Provider<DailyTrackingRepositoryManager> sessionProvider,
      Provider<SettingsValuesMapper> settingsMapperProvider) {
    this.authProvider = authProvider;
    this.firestoreProvider = firestoreProvider;
    this.firestoreSettingsProvider = firestoreSettingsProvider;
    this.userMapperProvider = userMapperProvider;
    this.sessionProvider = sessionProvider;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public FireUserRepository get() {
    // Resolved left to right: auth, FirebaseFirestore, the CollectionReference value, the mappers and the session.
    // A throwing provider means no repository and no later lookups.
    return newInstance(authProvider.get(), firestoreProvider.get(), firestoreSettingsProvider.get(), userMapperProvider.get(), sessionProvider.get(), settingsMapperProvider.get());
  }

  public static FireUserRepositoryFactory create(Provider<FirebaseAuth> authProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<CollectionReference> firestoreSettingsProvider,
      Provider<AccountMapper> userMapperProvider, Provider<DailyTrackingRepositoryManager> sessionProvider,
      Provider<SettingsValuesMapper> settingsMapperProvider) {
    // Stores the six providers in parameter order without calling any of them.
    return new FireUserRepositoryFactory(authProvider, firestoreProvider, firestoreSettingsProvider, userMapperProvider, sessionProvider, settingsMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold all six values.
   */
  public static FireUserRepository newInstance(FirebaseAuth auth, FirebaseFirestore firestore,
      CollectionReference firestoreSettings, AccountMapper userMapper, DailyTrackingRepositoryManager session,
      SettingsValuesMapper settingsMapper) {
    return new FireUserRepository(auth, firestore, firestoreSettings, userMapper, session, settingsMapper);
  }
}
