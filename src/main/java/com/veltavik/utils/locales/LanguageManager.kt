/*
 * Declares how the input language is read, listed, named and changed, with changes made by a
 * suspending call.
 */
package com.veltavik.utils.locales

import com.veltavik.core.entity.LanguageTag

interface LanguageManager {
  val currentLanguage: LanguageTag?

  val availableLanguages: List<LanguageTag>

  fun getDisplayName(tag: LanguageTag): String

  fun toLanguageTag(tag: LanguageTag): String

  suspend fun setLanguage(tag: LanguageTag)
}
