/*
 * Builds a new ThemeInitializer around a SettingsStore fetched from the provider on each get()
 * call; the static newInstance runs the same construction without a factory object.
 */
package com.veltavik.app.startup;

import com.veltavik.core.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreStoreFactory implements Factory<ThemeInitializer> {
  private final Provider<SettingsStore> provider;

  public CoreStoreFactory(Provider<SettingsStore> provider) {
    this.provider = provider;
  }

  public static CoreStoreFactory create(Provider<SettingsStore> provider) {
    return new CoreStoreFactory(provider);
  }

  public static ThemeInitializer newInstance(SettingsStore store) {
    return new ThemeInitializer(store);
  }

  @Override
  public ThemeInitializer get() {
    return newInstance(provider.get());
  }
}
