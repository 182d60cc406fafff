package com.veltavik.ui.home.search

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.StopType

/**
 * Inputs to the search flow. AddStop pairs the stop event with the type of stop being added.
 */
internal sealed class SearchEvent {
  object Open : SearchEvent()

  data class AddStop(val event: StopEvent, val type: StopType) : SearchEvent()

  object Done : SearchEvent()

  object Cancel : SearchEvent()

  object Retry : SearchEvent()

  data class ReturnResult(val address: Address) : SearchEvent()

  object Reset : SearchEvent()
}
