package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.logging.LogDispatcher;

/**
 * Factory for UpdateSettings, which depends on SyncSettings as an interactor rather than on the
 * settings store directly.
 */
public final class UpdateSettingsFactory implements h.b.e_2<UpdateSettings> {
  private final j.a.a<GetUser> getUserProvider;
  
  private final j.a.a<PreferencesRepository> preferencesRepositoryProvider;
  
  private final j.a.a<SyncSettings> syncSettingsProvider;
  
  private final j.a.a<LogDispatcher> loggerProvider;
  
  /**
   * The SyncSettings provider is only stored here. A SyncSettings is obtained each time get()
   * runs.
   */
  public UpdateSettingsFactory(j.a.a<GetUser> getUser,
      j.a.a<PreferencesRepository> preferencesRepository, j.a.a<SyncSettings> syncSettings,
      j.a.a<LogDispatcher> logger) {
    this.getUserProvider = getUser;
    this.preferencesRepositoryProvider = preferencesRepository;
    this.syncSettingsProvider = syncSettings;
    this.loggerProvider = logger;
  }
  
  public static UpdateSettingsFactory create(j.a.a<GetUser> getUser,
      j.a.a<PreferencesRepository> preferencesRepository, j.a.a<SyncSettings> syncSettings,
      j.a.a<LogDispatcher> logger) {
    return new UpdateSettingsFactory(getUser, preferencesRepository, syncSettings, logger);
  }
  
  public static UpdateSettings newInstance(GetUser getUser,
      PreferencesRepository preferencesRepository, SyncSettings syncSettings,
      LogDispatcher logger) {
    return new UpdateSettings(getUser, preferencesRepository, syncSettings, logger);
  }

  /**
   * Arguments are resolved left to right: getUser, preferencesRepository, syncSettings, logger.
   */
  @Override
  public UpdateSettings get() {
    return newInstance(getUserProvider.get(), preferencesRepositoryProvider.get(), syncSettingsProvider.get(), loggerProvider.get());
  }
}
