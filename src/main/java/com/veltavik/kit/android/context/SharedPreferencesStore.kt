/*
 * Adapts SharedPreferences to the PreferencesStore interface. Reads go straight to the wrapped
 * instance. Each write opens its own editor and finishes with apply(), so the change is visible in
 * memory at once and reaches disk asynchronously. The nested Factory opens a named preferences
 * file from the Application and wraps it the same way.
 */
package com.veltavik.kit.android.context

import android.app.Application
import android.content.SharedPreferences
import com.veltavik.kit.prefs.PreferencesStore

public class SharedPreferencesStore(
  private val prefs: SharedPreferences,
) : PreferencesStore {
  override fun getString(key: String, defaultValue: String?): String? =
    prefs.getString(key, defaultValue)

  override fun putString(key: String, value: String?) =
    prefs.edit().putString(key, value).apply()

  override fun remove(key: String) {
    prefs.edit().remove(key).apply()
  }

  override fun clear() {
    prefs.edit().clear().apply()
  }

  override fun contains(key: String) =
    prefs.contains(key)

  override fun getBoolean(key: String, defaultValue: Boolean) =
    prefs.getBoolean(key, defaultValue)

  override fun putBoolean(key: String, value: Boolean) =
    prefs.edit().putBoolean(key, value).apply()

  override fun getInt(key: String, defaultValue: Int) =
    prefs.getInt(key, defaultValue)

  override fun putInt(key: String, value: Int) =
    prefs.edit().putInt(key, value).apply()

  override fun getLong(key: String, defaultValue: Long) =
    prefs.getLong(key, defaultValue)

  override fun putLong(key: String, value: Long) =
    prefs.edit().putLong(key, value).apply()

  public class Factory(private val application: Application) : PreferencesStore.Factory {
    override fun open(name: String): PreferencesStore {
      // Mode 0 equals Context.MODE_PRIVATE, so the file belongs to this app, and opening the same
      // name again yields the same underlying file.
      val prefs = application.getSharedPreferences(name, 0)
      return SharedPreferencesStore(prefs)
    }
  }
}
