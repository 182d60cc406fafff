package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.UserProfileMapper;
import com.google.firebase.firestore.b_2;

import h.b.e_2;
import j.a.a;

public final class FireTeamRepositoryFactory implements e_2<FireTeamRepository> {
  /**
   * Named for Firestore but typed b_2, the same type FireUserRepositoryFactory takes as its third
   * value.
   */
  private final a<b_2> firestoreProvider;

  private final a<UserProfileMapper> teamMapperProvider;

  private final a<DailyTrackingRepositoryManager> sessionProvider;

  public FireTeamRepositoryFactory(a<b_2> firestoreProvider,
      a<UserProfileMapper> teamMapperProvider,
      a<DailyTrackingRepositoryManager> sessionProvider) {
    this.firestoreProvider = firestoreProvider;
    this.teamMapperProvider = teamMapperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FireTeamRepository get() {
    // Each call builds a new FireTeamRepository; providers are queried in constructor order.
    return newInstance(firestoreProvider.get(), teamMapperProvider.get(), sessionProvider.get());
  }

  public static FireTeamRepositoryFactory create(a<b_2> firestoreProvider,
      a<UserProfileMapper> teamMapperProvider, a<DailyTrackingRepositoryManager> sessionProvider) {
    return new FireTeamRepositoryFactory(firestoreProvider, teamMapperProvider, sessionProvider);
  }

  /**
   * Static entry for callers that already hold all three values; no provider is involved.
   */
  public static FireTeamRepository newInstance(b_2 firestore, UserProfileMapper teamMapper,
      DailyTrackingRepositoryManager session) {
    return new FireTeamRepository(firestore, teamMapper, session);
  }
}
