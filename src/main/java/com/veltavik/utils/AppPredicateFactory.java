/*
 * Builds AppPredicate instances for Dagger from seven collaborators: a PreferencesStore,
 * ReferralPreferences, SettingsStore, OverlayPermissionHelper, DeviceChecks, the GetUser
 * interactor and a LogDispatcher. The constructor stores one provider per collaborator, get()
 * resolves all seven, and newInstance forwards them to the AppPredicate constructor.
 * WizardViewModelFactory takes an AppPredicate provider, which an instance of this class can fill.
 */
package com.veltavik.utils;

import com.veltavik.components.appscope.OverlayPermissionHelper;
import com.veltavik.core.clock.DeviceChecks;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.interactors.GetUser;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.prefs.PreferencesStore;
import com.veltavik.utils.appprefs.ReferralPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPredicateFactory implements Factory<AppPredicate> {
  /**
   * Supplies the PreferencesStore that get() passes as the first argument, named preferences in
   * newInstance.
   */
  private final Provider<PreferencesStore> contextProvider;

  private final Provider<ReferralPreferences> preferencesProvider;

  /**
   * Supplies the SettingsStore passed third, as settingsStore.
   */
  private final Provider<SettingsStore> networkStateProvider;

  /**
   * Supplies the OverlayPermissionHelper passed fourth.
   */
  private final Provider<OverlayPermissionHelper> colorSchemeProvider;

  /**
   * Supplies the DeviceChecks passed fifth, as deviceChecks.
   */
  private final Provider<DeviceChecks> remoteConfigProvider;

  private final Provider<GetUser> userInteractorProvider;

  private final Provider<LogDispatcher> loggerProvider;

  public AppPredicateFactory(Provider<PreferencesStore> contextProvider,
      Provider<ReferralPreferences> preferencesProvider, Provider<SettingsStore> networkStateProvider,
      Provider<OverlayPermissionHelper> colorSchemeProvider, Provider<DeviceChecks> remoteConfigProvider,
      Provider<GetUser> userInteractorProvider, Provider<LogDispatcher> loggerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkStateProvider = networkStateProvider;
    this.colorSchemeProvider = colorSchemeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AppPredicateFactory create(Provider<PreferencesStore> contextProvider,
      Provider<ReferralPreferences> preferencesProvider, Provider<SettingsStore> networkStateProvider,
      Provider<OverlayPermissionHelper> colorSchemeProvider, Provider<DeviceChecks> remoteConfigProvider,
      Provider<GetUser> userInteractorProvider, Provider<LogDispatcher> loggerProvider) {
    return new AppPredicateFactory(contextProvider, preferencesProvider, networkStateProvider, colorSchemeProvider, remoteConfigProvider, userInteractorProvider, loggerProvider);
  }

  public static AppPredicate newInstance(PreferencesStore preferences,
      ReferralPreferences referralPreferences, SettingsStore settingsStore,
      OverlayPermissionHelper overlayPermissionHelper, DeviceChecks deviceChecks,
      GetUser getUser, LogDispatcher logger) {
    return new AppPredicate(preferences, referralPreferences, settingsStore, overlayPermissionHelper, deviceChecks, getUser, logger);
  }

  @Override
  public AppPredicate get() {
    // All seven providers are resolved on every call, left to right, before the AppPredicate is
    // built, and an exception from any provider stops construction and reaches the caller.
    return newInstance(contextProvider.get(), preferencesProvider.get(), networkStateProvider.get(), colorSchemeProvider.get(), remoteConfigProvider.get(), userInteractorProvider.get(), loggerProvider.get());
  }
}
