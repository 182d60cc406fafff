/*
 * Resolves the overlay permission prompt: refusal sends a force-stop intent for the pending stop
 * and disables the navigation bubble, while a grant enables it and starts that stop.
 */
package com.veltavik.ui.home.navigate

/**
 * Handles the user's choice on the overlay permission prompt.
 */
internal suspend fun NavigateViewModel.chosenGrantPermissionForOverlay(grant: Boolean) {
	if (!grant) {
		// With no pending stop the early return also skips disabling the bubble.
		sendEvent(NavigateAction.OpenIntent(appIntentProvider.createForceStopIntent(currentState.stops.getStopById(pendingNavigationStopId ?: return)), true))
		updateSettings.setShowNavigationBubble(false)
	} else {
		updateSettings.setShowNavigationBubble(true)
		val stopId = pendingNavigationStopId ?: return
		onStartStop(stopId)
	}
}
