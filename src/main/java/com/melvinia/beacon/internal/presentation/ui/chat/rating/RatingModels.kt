package com.melvinia.beacon.internal.presentation.ui.chat.rating

import androidx.annotation.ColorRes
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.ui.R
import java.io.Serializable

/** Where the customer is in rating the ended chat. */
internal enum class RatingStatus {
    /** The rating is not shown. */
    IDLE,
    /** The three faces show. */
    RATING,
    /** A face is chosen; the feedback field shows one line. */
    ADDING_FEEDBACK_COLLAPSED,
    /** The customer writes feedback. */
    ADDING_FEEDBACK_EXPANDED,
    RATING_SENT,
    RATING_SKIPPED
}

/** What the rating view shows. */
internal data class RatingState(
    val status: RatingStatus = RatingStatus.IDLE,
    val selection: Selection = Selection.NEUTRAL,
    val assignedAgent: ChatAgent? = null,
    val feedback: String = "",
    val isDoneEnabled: Boolean = false
) : Serializable {

    /** The face chosen; [code] is how the server names it. */
    enum class Selection(val code: Int) { POSITIVE(1), NEUTRAL(2), NEGATIVE(3) }

    /** Characters written; the counter shows them. */
    val feedbackCount: Int get() = feedback.length

    /** The counter shows once the feedback nears its limit. */
    val isCharCountVisible: Boolean get() = feedbackCount >= MAX_FEEDBACK_LENGTH - CHAR_COUNT_WARNING

    /** The counter turns red past the limit. */
    @get:ColorRes
    val charCountColor: Int
        get() = if (feedbackCount > MAX_FEEDBACK_LENGTH) R.color.hs_beacon_input_field_error_activation
        else R.color.hs_beacon_default_hint_text

    companion object {
        const val MAX_FEEDBACK_LENGTH = 500
        private const val CHAR_COUNT_WARNING = 50
    }
}

/** What the rating view tells its reducer. */
internal sealed class RatingAction {
    data class SetAssignedAgent(val agent: ChatAgent) : RatingAction()
    /** The customer wants to leave the chat screen. */
    object CloseRequest : RatingAction()
    object PositiveRating : RatingAction()
    object NeutralRating : RatingAction()
    object NegativeRating : RatingAction()
    /** The view settled on the chosen-face layout. */
    object RatingSelected : RatingAction()
    /** The one-line feedback field was tapped. */
    object ReadOnlyFocus : RatingAction()
    data class FeedbackTextChanged(val text: String) : RatingAction()
    data class SubmitFeedback(val text: String) : RatingAction()
    object NoThanks : RatingAction()
    /** The customer closed the thank-you message. */
    object Confirmation : RatingAction()
    /** The customer confirmed leaving without sending the feedback written. */
    object DiscardChanges : RatingAction()
}

/** One-shot things the rating view does. */
internal sealed class RatingEvent {
    object ShowDiscardDialog : RatingEvent()
    object ObserveTransitions : RatingEvent()
    /** The rating is over: the view closes, handing [result] to the screen. */
    data class Dismiss(val result: RatingResult) : RatingEvent()
}

/** How the rating ended. */
internal sealed class RatingResult {
    /** Sent to the team. */
    object Sent : RatingResult()
    /** The customer did not rate (or left the feedback). */
    object Skipped : RatingResult()
}
