/*
 * Sealed set of feedback message states: three fixed markers and one variant carrying a string
 * resource id.
 */
package com.veltavik.ui.feedback

import androidx.annotation.StringRes

sealed class FeedbackMessage {
    object Empty : FeedbackMessage()
    object Pending : FeedbackMessage()
    object Cleared : FeedbackMessage()
    class Text(@StringRes val textRes: Int) : FeedbackMessage()
}
