package com.veltavik.ui.home.routes

import com.veltavik.utils.PushEvent

internal class ResetHandler(
  private val model: RoutesViewModel
) {

  suspend operator fun invoke(event: PushEvent.Reset) {
    // A reset push only triggers handlePendingAddRoute; the event's fields are not read.
    model.handlePendingAddRoute()
  }
}
