/*
 * Opens the settings store named "universal_settings" through the given preferences factory.
 */
package com.veltavik.core.di

import com.veltavik.kit.prefs.PreferencesStore

/** Provides the universal settings store. */
object UniversalSettingsProvider {

	fun openUniversalSettings(preferencesDataSource: PreferencesStore.Factory) =
		preferencesDataSource.open("universal_settings")
}
