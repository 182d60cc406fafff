/*
 * Builds an UploadSettingsMigration from three injected providers. get() resolves a
 * PreferencesStore, an UpdateSettings and a SettingsStore, then hands them to newInstance, which
 * calls the constructor in that same order. Nothing is cached, so each get() call creates a fresh
 * migration.
 */
package com.veltavik.data.migrations;

import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadSettingsMigrationFactory implements Factory<UploadSettingsMigration> {
  private final Provider<PreferencesStore> storeProvider;

  private final Provider<UpdateSettings> updateSettingsProvider;

  /**
   * Named preferencesProvider but typed SettingsStore; it fills the third constructor slot.
   */
  private final Provider<SettingsStore> preferencesProvider;

  public UploadSettingsMigrationFactory(
      Provider<PreferencesStore> storeProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<SettingsStore> preferencesProvider) {
    this.storeProvider = storeProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UploadSettingsMigration get() {
    // Providers are resolved left to right; if one throws, the later ones are not called and no
    // migration is built.
    return newInstance(storeProvider.get(), updateSettingsProvider.get(), preferencesProvider.get());
  }

  public static UploadSettingsMigrationFactory create(Provider<PreferencesStore> storeProvider,
      Provider<UpdateSettings> updateSettingsProvider, Provider<SettingsStore> preferencesProvider) {
    return new UploadSettingsMigrationFactory(storeProvider, updateSettingsProvider, preferencesProvider);
  }

  public static UploadSettingsMigration newInstance(PreferencesStore store,
      UpdateSettings updateSettings, SettingsStore preferences) {
    return new UploadSettingsMigration(store, updateSettings, preferences);
  }
}
