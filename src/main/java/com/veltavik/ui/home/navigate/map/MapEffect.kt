package com.veltavik.ui.home.navigate.map

import androidx.annotation.StringRes

/**
 * Effects for the map screen, separate from the persistent MapState.
 */
sealed class MapEffect {
  /**
   * Shows a toast with the corresponding string resource.
   */
  data class Toast(@StringRes val res: Int) : MapEffect()

  object ClearEffect : MapEffect()

  object ResetEffect : MapEffect()
}
