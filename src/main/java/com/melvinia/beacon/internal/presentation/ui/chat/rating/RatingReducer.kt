/*
 * Drives the rating shown after a chat ends through RatingStatus. Closing the screen from IDLE
 * opens the faces, and picking a face moves to the feedback field. Sending or skipping ends in
 * RATING_SENT or RATING_SKIPPED. Actions that change the view post a copy of the current state,
 * and Dismiss events tell the view to close with a RatingResult. The rating request runs
 * asynchronously, after the sent state has already been posted.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.common.mvi.MviCoroutineConfig
import com.melvinia.common.mvi.MviReducer
import timber.log.Timber

/**
 * The rating of an ended chat: the customer picks a face, may add feedback, and the rating goes
 * to the server with it.
 */
internal class RatingReducer(
    coroutineConfig: MviCoroutineConfig,
    private val chatApiClient: ChatApiClient
) : MviReducer<RatingAction, RatingState, RatingEvent>(coroutineConfig) {

    /**
     * Each read builds a fresh default state: IDLE, the NEUTRAL face, no feedback and Done
     * disabled.
     */
    override val initialState: RatingState get() = RatingState()

    override val classId: String get() = "RatingReducer"

    override fun reduce(action: RatingAction, state: RatingState) {
        // RatingSelected changes nothing here, and Confirmation only posts the sent Dismiss
        // without touching the state.
        when (action) {
            is RatingAction.SetAssignedAgent -> state.copy(assignedAgent = action.agent).postState()
            is RatingAction.CloseRequest -> close(state)
            is RatingAction.PositiveRating -> select(state, RatingState.Selection.POSITIVE)
            is RatingAction.NeutralRating -> select(state, RatingState.Selection.NEUTRAL)
            is RatingAction.NegativeRating -> select(state, RatingState.Selection.NEGATIVE)
            is RatingAction.RatingSelected -> Unit
            is RatingAction.ReadOnlyFocus -> state.copy(status = RatingStatus.ADDING_FEEDBACK_EXPANDED).postState()
            is RatingAction.FeedbackTextChanged -> state.copy(
                feedback = action.text,
                isDoneEnabled = action.text.length <= RatingState.MAX_FEEDBACK_LENGTH
            ).postState()
            is RatingAction.SubmitFeedback -> send(state, action.text)
            is RatingAction.NoThanks -> send(state, null)
            is RatingAction.Confirmation -> RatingEvent.Dismiss(RatingResult.Sent).postEvent()
            is RatingAction.DiscardChanges -> skip(state)
        }
    }

    /** Leaving the screen starts the rating; leaving it again skips it (asking first when feedback was written). */
    private fun close(state: RatingState) {
        // The same close request means different things by status. A first close from IDLE shows
        // the faces instead of leaving, so the customer is offered the rating once before going.
        when (state.status) {
            RatingStatus.IDLE -> state.copy(status = RatingStatus.RATING).postState()
            RatingStatus.RATING -> skip(state)
            // Feedback holding only spaces counts as none and is skipped without the dialog.
            // DiscardChanges, posted when the customer confirms the dialog, skips the same way.
            RatingStatus.ADDING_FEEDBACK_COLLAPSED, RatingStatus.ADDING_FEEDBACK_EXPANDED ->
                if (state.feedback.isNotBlank()) RatingEvent.ShowDiscardDialog.postEvent() else skip(state)
            // Once the rating is sent or skipped, a further close only repeats the Dismiss with
            // the stored result.
            RatingStatus.RATING_SENT -> RatingEvent.Dismiss(RatingResult.Sent).postEvent()
            RatingStatus.RATING_SKIPPED -> RatingEvent.Dismiss(RatingResult.Skipped).postEvent()
        }
    }

    private fun select(state: RatingState, selection: RatingState.Selection) {
        // Done follows the 500-character limit of feedback already written, so 520 characters
        // followed by a new face leaves Done disabled. Choosing a face also falls back from the
        // expanded field to the collapsed one.
        state.copy(
            selection = selection,
            status = RatingStatus.ADDING_FEEDBACK_COLLAPSED,
            isDoneEnabled = state.feedback.length <= RatingState.MAX_FEEDBACK_LENGTH
        ).postState()
    }

    private fun skip(state: RatingState) {
        // The skipped status is kept in the state so that a later CloseRequest answers with
        // Skipped again.
        state.copy(status = RatingStatus.RATING_SKIPPED).postState()
        RatingEvent.Dismiss(RatingResult.Skipped).postEvent()
    }

    /** Sends the chosen face with [feedback]; the thank-you shows whether or not the server took it. */
    private fun send(state: RatingState, feedback: String?) {
        // The state is posted as sent before the request, so the thank-you shows at once. NoThanks
        // passes null, which is stored as empty feedback.
        val sent = state.copy(status = RatingStatus.RATING_SENT, feedback = feedback.orEmpty())
        sent.postState()
        runAsync {
            try {
                // Blank feedback goes as null, so only the face code is sent; for example,
                // NEGATIVE with an empty field sends 3 and no text.
                chatApiClient.rateChat(state.selection.code, feedback?.takeIf { it.isNotBlank() })
            } catch (e: Throwable) {
                // A failure is only logged: the state stays RATING_SENT and the view is not told.
                Timber.w(e, "Could not send the chat rating")
            }
        }
    }
}
