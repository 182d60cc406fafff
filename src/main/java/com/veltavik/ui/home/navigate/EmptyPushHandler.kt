package com.veltavik.ui.home.navigate

import com.veltavik.utils.PushEvent

internal class EmptyPushHandler(private val model: NavigateViewModel) {
    suspend operator fun invoke(event: PushEvent.Empty) {
        // The dialog shows only with pending stops and when featuresEnabled is false.
        if ((model.currentState as NavigateState).stops.hasPendingStops() && !model.featuresEnabled) {
            model.sendEvent(NavigateAction.ShowReoptimiseDialog(true))
        }
    }
}
