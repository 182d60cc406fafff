/*
 * Provides the PreferencesStore that FireRefs.Companion.migrationPreferences derives from an
 * injected PreferencesStore.Factory. get() resolves that factory on each call and delegates to the
 * static provideStore.
 */
package com.veltavik.data;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<PreferencesStore> {
  private final Provider<PreferencesStore.Factory> storeProvider;

  public ConfigStoreFactory(Provider<PreferencesStore.Factory> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideStore(storeProvider.get());
  }

  public static ConfigStoreFactory create(Provider<PreferencesStore.Factory> storeProvider) {
    return new ConfigStoreFactory(storeProvider);
  }

  public static PreferencesStore provideStore(PreferencesStore.Factory store) {
    PreferencesStore preferences = FireRefs.Companion.migrationPreferences(store);
    // A null store from migrationPreferences fails here with NullPointerException instead of
    // reaching an injection site.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
