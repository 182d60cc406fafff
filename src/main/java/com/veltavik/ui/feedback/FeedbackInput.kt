/*
 * Inputs the view model dispatches to its state machine from clicks and text edits.
 */
package com.veltavik.ui.feedback

sealed class FeedbackInput {
    object Continue : FeedbackInput()
    object Refer : FeedbackInput()
    object Complete : FeedbackInput()
    class TextChanged(val isEmpty: Boolean, val isEnabled: Boolean) : FeedbackInput()
}
