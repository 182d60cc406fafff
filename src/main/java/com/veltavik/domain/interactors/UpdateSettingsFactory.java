/*
 * Builds UpdateSettings from the GetUser interactor, a preferences repository, the SyncSettings
 * interactor and a log dispatcher. Providers are stored on construction, and all four are read
 * each time get() runs to produce a new UpdateSettings. Its SyncSettings comes from its own
 * provider, which may be SyncSettingsFactory.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.logging.LogDispatcher;

public final class UpdateSettingsFactory implements dagger.internal.Factory<UpdateSettings> {
  private final javax.inject.Provider<GetUser> getUserProvider;
  
  private final javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  /**
   * Depending on SyncSettings means building UpdateSettings can also resolve a coroutine scope,
   * GetUser, GetActiveTeam and a SettingsStore, if that provider constructs SyncSettings through
   * SyncSettingsFactory.
   */
  private final javax.inject.Provider<SyncSettings> syncSettingsProvider;
  
  private final javax.inject.Provider<LogDispatcher> loggerProvider;
  
  public UpdateSettingsFactory(javax.inject.Provider<GetUser> getUser,
      javax.inject.Provider<PreferencesRepository> preferencesRepository, javax.inject.Provider<SyncSettings> syncSettings,
      javax.inject.Provider<LogDispatcher> logger) {
    this.getUserProvider = getUser;
    this.preferencesRepositoryProvider = preferencesRepository;
    this.syncSettingsProvider = syncSettings;
    this.loggerProvider = logger;
  }
  
  public static UpdateSettingsFactory create(javax.inject.Provider<GetUser> getUser,
      javax.inject.Provider<PreferencesRepository> preferencesRepository, javax.inject.Provider<SyncSettings> syncSettings,
      javax.inject.Provider<LogDispatcher> logger) {
    return new UpdateSettingsFactory(getUser, preferencesRepository, syncSettings, logger);
  }
  
  public static UpdateSettings newInstance(GetUser getUser,
      PreferencesRepository preferencesRepository, SyncSettings syncSettings,
      LogDispatcher logger) {
    return new UpdateSettings(getUser, preferencesRepository, syncSettings, logger);
  }

  @Override
  public UpdateSettings get() {
    return newInstance(getUserProvider.get(), preferencesRepositoryProvider.get(), syncSettingsProvider.get(), loggerProvider.get());
  }
}
