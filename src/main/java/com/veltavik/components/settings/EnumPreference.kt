/*
 * Shows an enum as a non-persisted list preference: the entries come from the enum's constants,
 * the stored value is a constant's name, and each change is passed back to the caller as the enum
 * constant.
 */
package com.veltavik.components.settings

import android.content.Context
import androidx.preference.ListPreference
import androidx.preference.Preference

class EnumPreference<T : Enum<T>>(
  context: Context,
  private val enum: Class<T>,
  private val fixedSummary: String? = null,
  private val displayValue: (T, isList: Boolean) -> String,
  onPreferenceChanged: (T, EnumPreference<T>) -> Boolean
) : ListPreference(context) {

  private val enumConstants = enum.enumConstants!!

  init {
    isPersistent = false
    entryValues = enumConstants.map { it.name }
      .toTypedArray()
    entries = enumConstants.map { displayValue(it, true) }
      .toTypedArray()
    onPreferenceChangeListener = EnumPreferenceChangeListener(onPreferenceChanged, this)
  }

  private class EnumPreferenceChangeListener<T : Enum<T>>(
    private val onPreferenceChanged: (T, EnumPreference<T>) -> Boolean,
    private val enumPreference: EnumPreference<T>
  ) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
      // The callback's Boolean decides whether ListPreference stores the new value.
      return onPreferenceChanged(enumPreference.valueFrom(newValue as String), enumPreference)
    }
  }

  private fun valueFrom(s: String): T {
    return java.lang.Enum.valueOf(
      enum,
      s
    )
  }

  fun setEnumValue(enumValue: T) {
    value = enumValue.name
  }

  /**
   * Unless fixedSummary is given, the summary is rebuilt from the current value with isList false,
   * so value must already hold a constant name, for example one set through setEnumValue.
   */
  override fun getSummary(): CharSequence {
    return fixedSummary ?: displayValue(valueFrom(value), false)
  }
}
