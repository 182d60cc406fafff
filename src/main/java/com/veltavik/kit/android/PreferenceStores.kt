/*
 * Wraps a given SharedPreferences instance in SharedPreferencesStore and hands it back typed as
 * the PreferencesStore interface.
 */
package com.veltavik.kit.android

import android.content.SharedPreferences
import com.veltavik.kit.android.context.SharedPreferencesStore
import com.veltavik.kit.prefs.PreferencesStore

public abstract class PreferenceStores {
  public companion object {
    /**
     * Creates a [PreferencesStore] backed by [SharedPreferences].
     */
    public fun create(sharedPreferences: SharedPreferences): PreferencesStore =
      SharedPreferencesStore(sharedPreferences)
  }
}
