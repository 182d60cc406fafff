/*
 * Dagger factory that yields a PreferencesStore by passing the provided PreferencesStore.Factory
 * to UniversalSettingsProvider.openUniversalSettings. get() resolves the builder on every call and
 * then delegates to provide().
 */
package com.veltavik.core.di;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppComponentFactory implements Factory<PreferencesStore> {
  private final javax.inject.Provider<PreferencesStore.Factory> builderProvider;

  public AppComponentFactory(javax.inject.Provider<PreferencesStore.Factory> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public PreferencesStore get() {
    return provide(builderProvider.get());
  }

  public static AppComponentFactory create(javax.inject.Provider<PreferencesStore.Factory> builderProvider) {
    return new AppComponentFactory(builderProvider);
  }

  public static PreferencesStore provide(PreferencesStore.Factory builder) {
    PreferencesStore preferencesStore = UniversalSettingsProvider.INSTANCE.openUniversalSettings(builder);
    // Dagger's check throws a NullPointerException if the call above returned null, so a caller of
    // provide() or get() never receives a null store.
    Preconditions.checkNotNullFromProvides(preferencesStore);
    return preferencesStore;
  }
}
