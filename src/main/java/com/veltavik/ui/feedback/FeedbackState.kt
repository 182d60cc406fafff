/*
 * Immutable UI state that starts on ChoiceScreen, not loading, and visible.
 */
package com.veltavik.ui.feedback

data class FeedbackState(
        val screen: FeedbackScreen = FeedbackScreen.ChoiceScreen,
        val isLoading: Boolean = false,
        val showScreen: Boolean = true,
)
