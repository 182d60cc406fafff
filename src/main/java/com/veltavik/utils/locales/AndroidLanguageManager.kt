/*
 * Implements LanguageManager using Android resources and app settings. The current language is
 * read from SettingsStore and changed through UpdateSettings. The offered languages come from a
 * string array resource. Tags are turned into java Locale values to produce display names and tag
 * strings, and an Undetermined tag maps to the device's default locale.
 */
package com.veltavik.utils.locales

import android.app.Application
import com.veltavik.core.entity.LanguageTag
import com.veltavik.core.entity.LanguageTag.IETFLanguageTag
import com.veltavik.core.entity.LanguageTag.Undetermined
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.team.R
import java.util.Locale

class AndroidLanguageManager(
  private val application: Application,
  private val updateSettings: UpdateSettings,
  private val settingsProvider: SettingsStore,
) : LanguageManager {
  /**
   * Built lazily, so the string array is read and wrapped only on first access.
   */
  private val ietfLanguages: List<IETFLanguageTag> by lazy {
    application.resources.getStringArray(R.array.inputLanguagesKeys)
      .map { IETFLanguageTag(it) }
  }

  private val LanguageTag.locale get() = when (this) {
    is Undetermined -> Locale.getDefault()
    is IETFLanguageTag -> Locale.forLanguageTag(tag)
  }

  override val currentLanguage get() = settingsProvider.inputLanguage

  override val availableLanguages get() = ietfLanguages

  override fun getDisplayName(tag: LanguageTag) = tag.locale.displayName

  override fun toLanguageTag(tag: LanguageTag) = tag.locale.toLanguageTag()

  override suspend fun setLanguage(tag: LanguageTag) {
    updateSettings.setInputLanguage(tag)
  }
}
