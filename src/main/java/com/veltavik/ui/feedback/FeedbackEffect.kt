/*
 * Effects the view model acts on in onEffect; only SubmitRating carries a value.
 */
package com.veltavik.ui.feedback

sealed class FeedbackEffect {
    class SubmitRating(val isPositive: Boolean): FeedbackEffect()
    object Close : FeedbackEffect()
    object LeaveReview : FeedbackEffect()
    object Finish : FeedbackEffect()
    object SendFeedback : FeedbackEffect()
}
