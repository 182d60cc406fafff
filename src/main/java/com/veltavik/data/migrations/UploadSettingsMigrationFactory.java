package com.veltavik.data.migrations;

import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.kit.prefs.PreferencesStore;

import h.b.e_2;
import j.a.a;

/**
 * Keeps only the providers. Nothing is resolved until get(), and each get() builds a new
 * UploadSettingsMigration from whatever the providers return at that moment.
 */
public final class UploadSettingsMigrationFactory implements e_2<UploadSettingsMigration> {
  private final a<PreferencesStore> storeProvider;

  private final a<UpdateSettings> updateSettingsProvider;

  private final a<SettingsStore> preferencesProvider;

  public UploadSettingsMigrationFactory(
      a<PreferencesStore> storeProvider,
      a<UpdateSettings> updateSettingsProvider,
      a<SettingsStore> preferencesProvider) {
    this.storeProvider = storeProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UploadSettingsMigration get() {
    // Arguments are evaluated left to right, so if a provider throws, later ones are not asked and
    // no migration is built.
    return newInstance(storeProvider.get(), updateSettingsProvider.get(), preferencesProvider.get());
  }

  public static UploadSettingsMigrationFactory create(a<PreferencesStore> storeProvider,
      a<UpdateSettings> updateSettingsProvider, a<SettingsStore> preferencesProvider) {
    return new UploadSettingsMigrationFactory(storeProvider, updateSettingsProvider, preferencesProvider);
  }

  public static UploadSettingsMigration newInstance(PreferencesStore store,
      UpdateSettings updateSettings, SettingsStore preferences) {
    return new UploadSettingsMigration(store, updateSettings, preferences);
  }
}
