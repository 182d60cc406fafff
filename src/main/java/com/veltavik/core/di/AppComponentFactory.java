package com.veltavik.core.di;

import com.veltavik.kit.prefs.PreferencesStore;

import h.b.e_2;
import h.b.h_2;

public final class AppComponentFactory implements e_2<PreferencesStore> {
  private final j.a.a<PreferencesStore.Factory> builderProvider;

  public AppComponentFactory(j.a.a<PreferencesStore.Factory> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public PreferencesStore get() {
    return provide(builderProvider.get());
  }

  public static AppComponentFactory create(j.a.a<PreferencesStore.Factory> builderProvider) {
    return new AppComponentFactory(builderProvider);
  }

  /**
   * Opens the store through UniversalSettingsProvider.INSTANCE with the given factory, and passes
   * the result to h_2.c before returning it.
   */
  public static PreferencesStore provide(PreferencesStore.Factory builder) {
    PreferencesStore preferencesStore = UniversalSettingsProvider.INSTANCE.openUniversalSettings(builder);
    h_2.c(preferencesStore);
    return preferencesStore;
  }
}
