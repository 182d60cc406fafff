/*
 * Key-value store contract behind the preference delegates: typed getters that take a fallback,
 * matching putters, plus existence checks, removal and clearing.
 */
package com.veltavik.kit.prefs

/**
 * A generic key-value storage facility.
 */
interface PreferencesStore {

  fun getInt(key: String, defaultValue: Int): Int

  fun putInt(key: String, value: Int)

  fun getLong(key: String, defaultValue: Long): Long

  fun putLong(key: String, value: Long)

  fun getBoolean(key: String, defaultValue: Boolean): Boolean

  fun putBoolean(key: String, value: Boolean)

  fun getString(key: String, defaultValue: String?): String?

  fun putString(key: String, value: String?)

  fun contains(key: String): Boolean

  fun remove(key: String)

  fun clear()

  /**
   * Opens the store identified by name.
   */
  interface Factory {
    fun open(name: String): PreferencesStore
  }
}
