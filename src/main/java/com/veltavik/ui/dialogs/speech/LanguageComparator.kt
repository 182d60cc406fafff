/*
 * Sorts language tags alphabetically by the display name that the language manager gives each one.
 */
package com.veltavik.ui.dialogs.speech

import com.veltavik.core.entity.LanguageTag
import com.veltavik.utils.locales.LanguageManager

/**
 * Comparator to compare languages based on display names.
 */
class LanguageComparator(
  private val languageManager: LanguageManager
) : Comparator<LanguageTag> {

  override fun compare(o1: LanguageTag, o2: LanguageTag): Int {
    val a = languageManager.getDisplayName(o1)
    val b = languageManager.getDisplayName(o2)
    // Display names are Strings, so this orders them by plain character codes rather than by
    // locale-aware collation.
    return compareValues(a, b)
  }
}
