package com.veltavik.core.settings;

import com.veltavik.core.entity.Settings;
import com.veltavik.kit.features.BiConverter;
import com.veltavik.kit.prefs.PreferencesStore;

import h.b.e_2;

import java.util.Map;

public final class SettingsRepositoryFactory implements e_2<SettingsStore> {
  private final j.a.a<BiConverter<Map<String, Object>, Settings>> settingsMapperProvider;

  private final j.a.a<PreferencesStore> appComponentProvider;

  public SettingsRepositoryFactory(
      j.a.a<BiConverter<Map<String, Object>, Settings>> settingsMapperProvider,
      j.a.a<PreferencesStore> appComponentProvider) {
    this.settingsMapperProvider = settingsMapperProvider;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public SettingsStore get() {
    // Both providers are asked on every get(), mapper first and then store, and a new
    // SettingsStore wraps the pair each time.
    return provide(settingsMapperProvider.get(), appComponentProvider.get());
  }

  public static SettingsRepositoryFactory create(
      j.a.a<BiConverter<Map<String, Object>, Settings>> settingsMapperProvider,
      j.a.a<PreferencesStore> appComponentProvider) {
    return new SettingsRepositoryFactory(settingsMapperProvider, appComponentProvider);
  }

  /**
   * The mapper converts between the raw preference map and Settings; the store holds that map.
   * Neither is checked for null here.
   */
  public static SettingsStore provide(BiConverter<Map<String, Object>, Settings> settingsMapper,
      PreferencesStore appComponent) {
    return new SettingsStore(settingsMapper, appComponent);
  }
}
