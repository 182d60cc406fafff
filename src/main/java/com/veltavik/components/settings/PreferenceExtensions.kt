package com.veltavik.components.settings

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen

/**
 * Creates a preference category and adds it to the screen.
 * Use also if you just want to have a title for stacked preferences
 * and reuse the values of [title] also as their key.
 */
inline fun PreferenceScreen.addCategory(
  title: String,
  block: PreferenceCategory.() -> Unit
) = PreferenceCategory(context).also {
  it.title = title
  // The title also serves as the key, so two preferences with the same title share a key.
  it.key = title
  it.isIconSpaceReserved = false
  addPreference(it)
  // block runs after addPreference, so preferences added inside it go into a category already on
  // the screen.
  block(it)
}

inline fun PreferenceCategory.addClickablePreference(
  title: String,
  summary: String,
  crossinline onClick: (Preference) -> Unit
) = Preference(context).also {
  it.title = title
  it.key = title
  it.isPersistent = false
  it.summary = summary
  it.isIconSpaceReserved = false
  it.setOnPreferenceClickListener { it ->
    onClick(it)
    // Returning true marks the click as handled.
    true
  }
  addPreference(it)
}
