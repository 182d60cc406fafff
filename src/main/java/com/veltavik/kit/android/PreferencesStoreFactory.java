/*
 * Supplies a PreferencesStore created by PreferenceStores.Companion.create from SharedPreferences,
 * which is resolved on each get().
 */
package com.veltavik.kit.android;

import javax.inject.Provider;

import android.content.SharedPreferences;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(preferencesProvider);
  }

  /**
   * A null from create throws a NullPointerException with the shown message, so a PreferencesStore
   * obtained through this path is never null. The SharedPreferences argument itself is not checked
   * here.
   */
  public static PreferencesStore providePreferencesStore(SharedPreferences preferences) {
    return Preconditions.checkNotNull(PreferenceStores.Companion.create(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesStore get() {
    return providePreferencesStore(preferencesProvider.get());
  }
}
