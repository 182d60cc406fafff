package com.veltavik.domain.interactors;

import com.veltavik.core.settings.SettingsStore;

/**
 * Factory for SyncSettings, which takes a kotlinx.coroutines.j0 alongside user, team and settings
 * sources.
 */
public final class SyncSettingsFactory implements h.b.e_2<SyncSettings> {
  private final j.a.a<kotlinx.coroutines.j0> scopeProvider;
  
  private final j.a.a<GetUser> getUserProvider;
  
  private final j.a.a<GetActiveTeam> getActiveTeamProvider;
  
  private final j.a.a<SettingsStore> settingsStoreProvider;
  
  /**
   * Stores the providers only. The j0 value is fetched at get() time, so each SyncSettings
   * receives whatever scopeProvider returns then.
   */
  public SyncSettingsFactory(j.a.a<kotlinx.coroutines.j0> scope, j.a.a<GetUser> getUser,
      j.a.a<GetActiveTeam> getActiveTeam, j.a.a<SettingsStore> settingsStore) {
    this.scopeProvider = scope;
    this.getUserProvider = getUser;
    this.getActiveTeamProvider = getActiveTeam;
    this.settingsStoreProvider = settingsStore;
  }
  
  public static SyncSettingsFactory create(j.a.a<kotlinx.coroutines.j0> scope,
      j.a.a<GetUser> getUser, j.a.a<GetActiveTeam> getActiveTeam,
      j.a.a<SettingsStore> settingsStore) {
    return new SyncSettingsFactory(scope, getUser, getActiveTeam, settingsStore);
  }
  
  public static SyncSettings newInstance(kotlinx.coroutines.j0 scope, GetUser getUser,
      GetActiveTeam getActiveTeam, SettingsStore settingsStore) {
    return new SyncSettings(scope, getUser, getActiveTeam, settingsStore);
  }

  /**
   * Providers are queried in argument order: scope, getUser, getActiveTeam, settingsStore.
   */
  @Override
  public SyncSettings get() {
    return newInstance(scopeProvider.get(), getUserProvider.get(), getActiveTeamProvider.get(), settingsStoreProvider.get());
  }
}
