/*
 * Defines route setup events: three stateless singletons, plus SetStopTime, which carries a stop
 * type.
 */
package com.veltavik.ui.setup

import androidx.annotation.StringRes
import com.veltavik.core.entity.StopType
import com.veltavik.team.R

sealed class RouteSetupEvent {
  object Confirm : RouteSetupEvent()

  object Dismiss : RouteSetupEvent()
  object Cancel : RouteSetupEvent()

  class SetStopTime(val type: StopType) : RouteSetupEvent() {
    /**
     * Only START gets the earliest-time title; every other stop type gets the latest-time title.
     */
    @StringRes
    val titleRes = if (type == StopType.START) {
      R.string.edit_stop_set_earliest_time_title
    } else {
      R.string.edit_stop_set_latest_time_title
    }
  }
}
