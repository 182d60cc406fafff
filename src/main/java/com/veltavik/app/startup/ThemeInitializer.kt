/*
 * Reads the stored theme preference at startup, maps it to an AppCompat night mode and sets that
 * mode as the process-wide default.
 */
package com.veltavik.app.startup

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.settings.SettingsStore
import com.veltavik.kit.features.Initializer

class ThemeInitializer(private val settingsProvider: SettingsStore) : Initializer {
    override fun initialize(application: Application) {
        // Used as an exhaustive when expression, so a new AppTheme value needs a mapping here
        // before the code compiles.
        val mode = when (settingsProvider.theme) {
            AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            // With SYSTEM, the device's dark-mode setting decides.
            AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
