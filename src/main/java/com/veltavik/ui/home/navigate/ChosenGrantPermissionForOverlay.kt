package com.veltavik.ui.home.navigate

/**
 * Handles the user's choice on the overlay permission prompt.
 */
internal suspend fun NavigateViewModel.chosenGrantPermissionForOverlay(grant: Boolean) {
	if (!grant) {
		sendEvent(NavigateAction.OpenIntent(currentState().intent()))
		setChatHeadPermission(hidePermission = true)
	} else {
		updateSettings.setShowNavigationBubble(false)
		// With no pending stop, the primary-button action is skipped.
		val stopId = pendingStopId ?: return
		onStartStop(stopId)
	}
}
