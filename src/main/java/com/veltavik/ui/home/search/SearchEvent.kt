package com.veltavik.ui.home.search

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType

/**
 * Inputs to the search flow. AddStop pairs the stop event with the type of stop being added.
 */
sealed class SearchEvent {
  object Open : SearchEvent()

  data class AddStop(val event: SearchAction.Destination, val type: StopType) : SearchEvent()

  object Done : SearchEvent()

  object Cancel : SearchEvent()

  object Retry : SearchEvent()

  data class ReturnResult(val address: Address) : SearchEvent()

  object Reset : SearchEvent()

  data class ShowStringError(val message: String) : SearchEvent()
}

/** The editor for this stop is opened. */
data class ShowEditStopEvent(val stop: Stop) : SearchEvent()

/** Prompts for the route's start time after a stop is added. */
object PromptStartTime : SearchEvent()

/** Search is dismissed for speech input. */
object SearchDismissed : SearchEvent()

