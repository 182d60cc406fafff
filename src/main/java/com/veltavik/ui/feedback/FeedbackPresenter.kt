/*
 * Runs the feedback flow as a state machine over FeedbackScreen, starting at ChoiceScreen. For
 * each input, reduce looks at the current screen and either transitions to a new screen, possibly
 * with effects attached, or sends effects and stays on the same screen. Inputs a screen does not
 * handle are ignored. onEffect and onTransition first let the base class do its handling, then
 * record the rating request or log analytics.
 */
package com.veltavik.ui.feedback

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.kit.StateMachine2
import com.veltavik.team.R
import com.veltavik.ui.feedback.FeedbackEffect.Close
import com.veltavik.ui.feedback.FeedbackEffect.Finish
import com.veltavik.ui.feedback.FeedbackEffect.LeaveReview
import com.veltavik.ui.feedback.FeedbackEffect.SendFeedback
import com.veltavik.ui.feedback.FeedbackEffect.SubmitRating
import com.veltavik.ui.feedback.FeedbackInput.Complete
import com.veltavik.ui.feedback.FeedbackInput.Continue
import com.veltavik.ui.feedback.FeedbackInput.Refer
import com.veltavik.ui.feedback.FeedbackInput.TextChanged
import com.veltavik.ui.feedback.FeedbackScreen.BadRatingScreen
import com.veltavik.ui.feedback.FeedbackScreen.ChoiceScreen
import com.veltavik.ui.feedback.FeedbackScreen.ReferScreen
import com.veltavik.utils.AppPredicate

/**
 * Presenter to handle the feedback flow.
 */
class FeedbackPresenter(
    private val appPredicate: AppPredicate,
    private val eventTracking: EventTracking,
) : StateMachine2<FeedbackScreen, FeedbackInput, FeedbackEffect>() {

    override fun initialState(): FeedbackScreen = ChoiceScreen

    override fun reduce(state: FeedbackScreen, event: FeedbackInput) {
        when {
            state is ChoiceScreen -> when (event) {
                is Complete -> {
                    // The rating request is checked before the tip, so exactly one of these
                    // happens: the review effect, the refer screen, or closing.
                    if (appPredicate.shouldRequestRating()) {
                        sendEffects(LeaveReview)
                    } else if (appPredicate.shouldShowTip()) {
                        transition(ReferScreen)

                    } else {
                        sendEffects(Close)
                    }
                    // This runs after whichever branch was taken, so every Complete submits a
                    // positive rating.
                    sendEffects(SubmitRating(true))
                }
                is Refer -> {
                    // Refer opens the bad-rating screen with skip as its secondary button and
                    // sends a negative rating together with the transition.
                    transition(
                        BadRatingScreen(secondaryButtonRes = R.string.skip),
                        SubmitRating(false),
                    )
                }
                else -> Unit
            }
            state is ReferScreen -> when (event) {
                is Continue -> {
                    sendEffects(Finish)
                }
                else -> Unit
            }
            state is BadRatingScreen -> when (event) {
                is TextChanged -> {
                    // For example, if isEnabled is false and isEmpty is true, there is no primary
                    // button, skip is the secondary button, and the title shows. Once text is
                    // typed, skip is replaced by the send button and the title is hidden.
                    val showConfirm = event.isEnabled || !event.isEmpty
                    transition(
                        BadRatingScreen(
                            primaryButtonRes = if (showConfirm) R.string.feedback_send_feedback_button else null,
                            secondaryButtonRes = if (showConfirm) null else R.string.skip,
                            showsTitle = event.isEmpty,
                        )
                    )
                }
                is Continue -> {
                    sendEffects(SendFeedback)
                }
                else -> Unit
            }
        }
    }

    override fun onEffect(effect: FeedbackEffect) {
        super.onEffect(effect)
        // LeaveReview also stores the time of this request and logs it, after the base handling
        // above has run.
        when (effect) {
            is LeaveReview -> {
                appPredicate.recordLastRatingRequest()
                eventTracking.logRatingRequested()
            }
            else -> Unit
        }
    }

    override fun onTransition(
        oldState: FeedbackScreen,
        newState: FeedbackScreen,
        effects: Array<out FeedbackEffect>
    ) {
        super.onTransition(oldState, newState, effects)
        // This reads the state after the base call, so the dialog is logged on each transition
        // that ends on ReferScreen.
        if (getState() is ReferScreen) {
            eventTracking.logReferFriendDialogShown()
        }
    }
}
