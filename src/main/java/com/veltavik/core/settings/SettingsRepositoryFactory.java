/*
 * Dagger factory that assembles a SettingsStore from two injected parts: a BiConverter between a
 * string-keyed map and Settings, and a PreferencesStore. get() resolves both providers on each
 * call, the converter first, and passes them to provide(), which builds a new store every time.
 */
package com.veltavik.core.settings;

import com.veltavik.core.entity.Settings;
import com.veltavik.kit.features.BiConverter;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;

import java.util.Map;

public final class SettingsRepositoryFactory implements Factory<SettingsStore> {
  private final javax.inject.Provider<BiConverter<Map<String, Object>, Settings>> settingsMapperProvider;

  private final javax.inject.Provider<PreferencesStore> appComponentProvider;

  public SettingsRepositoryFactory(
      javax.inject.Provider<BiConverter<Map<String, Object>, Settings>> settingsMapperProvider,
      javax.inject.Provider<PreferencesStore> appComponentProvider) {
    this.settingsMapperProvider = settingsMapperProvider;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public SettingsStore get() {
    return provide(settingsMapperProvider.get(), appComponentProvider.get());
  }

  public static SettingsRepositoryFactory create(
      javax.inject.Provider<BiConverter<Map<String, Object>, Settings>> settingsMapperProvider,
      javax.inject.Provider<PreferencesStore> appComponentProvider) {
    return new SettingsRepositoryFactory(settingsMapperProvider, appComponentProvider);
  }

  /**
   * provide() takes values that are already resolved, so it can build a store without going
   * through providers.
   */
  public static SettingsStore provide(BiConverter<Map<String, Object>, Settings> settingsMapper,
      PreferencesStore appComponent) {
    return new SettingsStore(settingsMapper, appComponent);
  }
}
