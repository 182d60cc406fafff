package com.veltavik.data;

import com.veltavik.kit.prefs.PreferencesStore;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Supplies the migration preferences store that FireRefs builds from the given
 * PreferencesStore.Factory.
 */
public final class ConfigStoreFactory implements e_2<PreferencesStore> {
  private final a<PreferencesStore.Factory> storeProvider;

  public ConfigStoreFactory(a<PreferencesStore.Factory> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideStore(storeProvider.get());
  }

  public static ConfigStoreFactory create(a<PreferencesStore.Factory> storeProvider) {
    return new ConfigStoreFactory(storeProvider);
  }

  /**
   * The store factory is passed through unchanged. FireRefs decides which store it creates.
   */
  public static PreferencesStore provideStore(PreferencesStore.Factory store) {
    PreferencesStore preferences = FireRefs.Companion.migrationPreferences(store);
    h_2.c(preferences);
    return preferences;
  }
}
