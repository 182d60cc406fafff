package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.AccountMapper;
import com.veltavik.data.mapper.SettingsValuesMapper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.b_2;

import h.b.e_2;
import j.a.a;

/**
 * Six providers, none resolved in the constructor, so building this object never touches
 * FirebaseAuth or FirebaseFirestore.
 */
public final class FireUserRepositoryFactory implements e_2<FireUserRepository> {
  private final a<FirebaseAuth> authProvider;

  private final a<FirebaseFirestore> firestoreProvider;

  /**
   * Typed b_2, the same type FireTeamRepositoryFactory calls firestoreProvider. Here it fills the
   * third slot, after FirebaseFirestore.
   */
  private final a<b_2> firestoreSettingsProvider;

  private final a<AccountMapper> userMapperProvider;

  private final a<DailyTrackingRepositoryManager> sessionProvider;

  private final a<SettingsValuesMapper> settingsMapperProvider;

  public FireUserRepositoryFactory(a<FirebaseAuth> authProvider,
      a<FirebaseFirestore> firestoreProvider, a<b_2> firestoreSettingsProvider,
      a<AccountMapper> userMapperProvider, a<DailyTrackingRepositoryManager> sessionProvider,
      a<SettingsValuesMapper> settingsMapperProvider) {
    this.authProvider = authProvider;
    this.firestoreProvider = firestoreProvider;
    this.firestoreSettingsProvider = firestoreSettingsProvider;
    this.userMapperProvider = userMapperProvider;
    this.sessionProvider = sessionProvider;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public FireUserRepository get() {
    // Resolved left to right: auth, FirebaseFirestore, the b_2 value, the mappers and the session.
    // A throwing provider means no repository and no later lookups.
    return newInstance(authProvider.get(), firestoreProvider.get(), firestoreSettingsProvider.get(), userMapperProvider.get(), sessionProvider.get(), settingsMapperProvider.get());
  }

  public static FireUserRepositoryFactory create(a<FirebaseAuth> authProvider,
      a<FirebaseFirestore> firestoreProvider, a<b_2> firestoreSettingsProvider,
      a<AccountMapper> userMapperProvider, a<DailyTrackingRepositoryManager> sessionProvider,
      a<SettingsValuesMapper> settingsMapperProvider) {
    return new FireUserRepositoryFactory(authProvider, firestoreProvider, firestoreSettingsProvider, userMapperProvider, sessionProvider, settingsMapperProvider);
  }

  /**
   * The order here fixes the FireUserRepository constructor order; create() and this class's
   * constructor take the providers in the same order.
   */
  public static FireUserRepository newInstance(FirebaseAuth auth, FirebaseFirestore firestore,
      b_2 firestoreSettings, AccountMapper userMapper, DailyTrackingRepositoryManager session,
      SettingsValuesMapper settingsMapper) {
    return new FireUserRepository(auth, firestore, firestoreSettings, userMapper, session, settingsMapper);
  }
}
