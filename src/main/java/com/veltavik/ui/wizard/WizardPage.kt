/*
 * Describes the three steps of a setup wizard as immutable page values with a title resource each.
 * Every page passes null as the base value; the pick lives in selectedValue, and the time step
 * also keeps a typed custom duration and an editing flag.
 */
package com.veltavik.ui.wizard

import androidx.annotation.StringRes
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.team.R
import org.threeten.bp.Duration

sealed class WizardPage<T>(
  @StringRes val titleRes: Int,
  val value: T?
) {
  data class TimeAtStop(
    val selectedValue: Duration? = null,
    val custom: Duration? = null,
    val isEditing: Boolean = false
  ) : WizardPage<Duration>(
    titleRes = R.string.wizard_time_title,
    value = null
  )

  data class NavigationChoice(
    val selectedValue: NavigationApp? = null
  ) : WizardPage<NavigationApp>(
    titleRes = R.string.wizard_app_title,
    value = null
  )

  data class RoadChoice(
    val selectedValue: RoadSide? = null
  ) : WizardPage<RoadSide>(
    titleRes = R.string.wizard_side_title,
    value = null
  )
}
