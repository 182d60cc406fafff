/*
 * Produces FireTeamRepository instances from a CollectionReference, a UserProfileMapper and a
 * DailyTrackingRepositoryManager. get() resolves the three providers in constructor order and
 * calls newInstance; create() only wraps the providers, and no result is cached between calls.
 */
package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.UserProfileMapper;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireTeamRepositoryFactory implements Factory<FireTeamRepository> {
  /**
   * Named for Firestore but typed CollectionReference, the same type FireUserRepositoryFactory takes as its third
   * value.
   */
  private final Provider<CollectionReference> firestoreProvider;

  /**
   * Named teamMapperProvider but supplies a UserProfileMapper, passed second.
   */
  private final Provider<UserProfileMapper> teamMapperProvider;

  private final Provider<DailyTrackingRepositoryManager> sessionProvider;

  public FireTeamRepositoryFactory(Provider<CollectionReference> firestoreProvider,
      Provider<UserProfileMapper> teamMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider) {
    this.firestoreProvider = firestoreProvider;
    this.teamMapperProvider = teamMapperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FireTeamRepository get() {
    // Resolution runs collection reference, mapper, then session; an exception from one provider
    // stops the rest and no repository is made.
    return newInstance(firestoreProvider.get(), teamMapperProvider.get(), sessionProvider.get());
  }

  public static FireTeamRepositoryFactory create(Provider<CollectionReference> firestoreProvider,
      Provider<UserProfileMapper> teamMapperProvider, Provider<DailyTrackingRepositoryManager> sessionProvider) {
    return new FireTeamRepositoryFactory(firestoreProvider, teamMapperProvider, sessionProvider);
  }

  /**
   * Builds the repository directly from already resolved values, bypassing the providers.
   */
  public static FireTeamRepository newInstance(CollectionReference firestore, UserProfileMapper teamMapper,
      DailyTrackingRepositoryManager session) {
    return new FireTeamRepository(firestore, teamMapper, session);
  }
}
