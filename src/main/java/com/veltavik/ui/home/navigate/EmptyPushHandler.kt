package com.veltavik.ui.home.navigate

import com.veltavik.utils.PushEvent

private class EmptyPushHandler(private val model: NavigateViewModel) {
    suspend operator fun invoke(event: PushEvent.Empty) {
        // The dialog shows only with pending stops and when isFeaturesEnabled is false.
        if ((model.currentState as NavigateState).stops.hasPendingStops() && !model.isFeaturesEnabled) {
            model.sendEvent(NavigateAction.ShowReoptimiseDialog(true))
        }
    }
}
