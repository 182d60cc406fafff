/*
 * Constructs SyncSettings for injection. The four providers are captured by the constructor or
 * create and read only in get(). They are read in the order scope, GetUser, GetActiveTeam,
 * SettingsStore, which is also the order newInstance passes them to the SyncSettings constructor.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.settings.SettingsStore;

/**
 * Factory for SyncSettings, which takes a kotlinx.coroutines.CoroutineScope alongside user, team and settings
 * sources.
 */
public final class SyncSettingsFactory implements dagger.internal.Factory<SyncSettings> {
  /**
   * The scope's lifetime governs any coroutines SyncSettings launches in it; this factory neither
   * creates nor cancels the scope.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scopeProvider;
  
  private final javax.inject.Provider<GetUser> getUserProvider;
  
  private final javax.inject.Provider<GetActiveTeam> getActiveTeamProvider;
  
  private final javax.inject.Provider<SettingsStore> settingsStoreProvider;
  
  public SyncSettingsFactory(javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scope, javax.inject.Provider<GetUser> getUser,
      javax.inject.Provider<GetActiveTeam> getActiveTeam, javax.inject.Provider<SettingsStore> settingsStore) {
    this.scopeProvider = scope;
    this.getUserProvider = getUser;
    this.getActiveTeamProvider = getActiveTeam;
    this.settingsStoreProvider = settingsStore;
  }
  
  public static SyncSettingsFactory create(javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scope,
      javax.inject.Provider<GetUser> getUser, javax.inject.Provider<GetActiveTeam> getActiveTeam,
      javax.inject.Provider<SettingsStore> settingsStore) {
    return new SyncSettingsFactory(scope, getUser, getActiveTeam, settingsStore);
  }
  
  public static SyncSettings newInstance(kotlinx.coroutines.CoroutineScope scope, GetUser getUser,
      GetActiveTeam getActiveTeam, SettingsStore settingsStore) {
    return new SyncSettings(scope, getUser, getActiveTeam, settingsStore);
  }

  @Override
  public SyncSettings get() {
    // UpdateSettings takes a SyncSettings, so its factory may end up calling this get() whenever
    // an UpdateSettings is built.
    return newInstance(scopeProvider.get(), getUserProvider.get(), getActiveTeamProvider.get(), settingsStoreProvider.get());
  }
}
