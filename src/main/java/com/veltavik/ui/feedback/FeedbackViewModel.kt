/*
 * Drives the feedback flow by forwarding user actions to the presenter as inputs and reacting to
 * the transitions and effects it reports back, through the listener registered at construction. A
 * transition replaces the screen in FeedbackState. An effect either emits one-shot messages, logs
 * analytics, or submits the typed text. Mutable fields hold the route snapshot loaded at start and
 * the latest feedback text, which submitRating and sendFeedback read later.
 */
package com.veltavik.ui.feedback

import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stops
import com.veltavik.core.repository.RouteRepository
import com.veltavik.domain.interactors.DeleteFunction
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.kit.EventQueue
import com.veltavik.kit.StateListener
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.team.R
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.PushEvent
import com.github.michaelbull.result.get

class FeedbackViewModel(
    handle: SavedStateHandle,
    appPredicate: AppPredicate,
    private val eventTracking: EventTracking,
    private val submitFeedback: DeleteFunction,
    private val eventBus: EventQueue<PushEvent>,
    private val machine: FeedbackPresenter,
    private val routeRepository : RouteRepository,
    getActiveStops: GetActiveRouteSnapshot,
): CircuitViewModel<FeedbackState, FeedbackMessage>(handle),
    StateListener<FeedbackScreen, FeedbackEffect> {

    /**
     * Set when a rating is submitted, so onExit logs a skip only when the user leaves without
     * rating.
     */
    private var ratingSubmitted = false
    private var activeStops: Stops? = null
    private var activeRoute: Route? = null
    private var feedbackText: String = ""

    init {
        launch {
            // Loads the snapshot without requiring fresh data. If the call fails or yields
            // nothing, activeStops and activeRoute stay null and submitRating logs nothing.
            getActiveStops(Freshness.NOT_REQUIRED).get()?.let { snapshot ->
                activeStops = snapshot.stopsOrEmpty
                activeRoute = snapshot.route
            }
        }
        appPredicate.recordLastShownFeedback()
        eventTracking.logRouteFeedbackRequested()
        // Registers this object as the presenter's StateListener, which is the path by which
        // onEffect and onTransition get called.
        machine.addListener(this)
    }

    override fun createInitialState(savedState: SavedStateHandle) = FeedbackState()

    fun onExit() {
        if (!ratingSubmitted) {
            eventTracking.logRouteFeedbackSkipped()
        }

        // Posted on every exit, rated or not.
        eventBus.post(PushEvent.Reset)
    }
    
    fun onDismissClicked() {
        sendEvent(FeedbackMessage.Empty)
    }
    
    override fun onEffect(effect: FeedbackEffect) {
        when (effect) {
            is FeedbackEffect.SubmitRating -> submitRating(effect.isPositive)
            FeedbackEffect.Close -> sendEvent(FeedbackMessage.Empty)
            FeedbackEffect.LeaveReview -> leaveReview()
            FeedbackEffect.Finish -> completeReview()
            FeedbackEffect.SendFeedback -> sendFeedback()
        }
    }
    
    override fun onTransition(
        oldState: FeedbackScreen,
        newState: FeedbackScreen,
        effects: Array<out FeedbackEffect>
    ) {
        // Only the new screen is kept; the effects array passed here is not read.
        reduceState { copy(screen = newState) }
    }

    private fun leaveReview() {
        reduceState { copy(showScreen = false) }
        sendEvent(FeedbackMessage.Cleared)
    }

    private fun completeReview() {
        eventTracking.logReferFriendClicked(true)
        sendEvent(FeedbackMessage.Empty)
        sendEvent(FeedbackMessage.Pending)
    }

    private fun sendFeedback() {
        // The loading flag is set before submitting the last text stored by onFeedbackTextChanged.
        reduceState { copy(isLoading = true) }
        launch {
            try {
                submitFeedback(feedbackText)
            } catch (e: Exception) {
                // The thank-you message is shown even when sending fails
            } finally {
                sendEvent(FeedbackMessage.Text(R.string.feedback_thanks_for_improving_circuit))
                sendEvent(FeedbackMessage.Empty)
            }
        }
    }

    private fun submitRating(isPositive: Boolean) = launch {
        // Set before the null check, so a rating that never gets logged still counts as submitted
        // for onExit.
        ratingSubmitted = true

        val route = activeRoute
        val stops = activeStops

        if (route == null || stops == null)
            return@launch

        // The title is looked up by route ID when the rating is submitted, not stored with the
        // snapshot.
        val title = routeRepository.getRouteTitle(route.id)
        eventTracking.logRouteFeedbackProvided(route, stops, title, isPositive)
    }
    
    fun onBackPressed() {
        sendEvent(FeedbackMessage.Empty)
    }
    
    fun onContinueClicked() {
        machine.dispatch(FeedbackInput.Continue)
    }
    
    fun onReferClicked() {
        machine.dispatch(FeedbackInput.Refer)
    }
    
    fun onCompleteClicked() {
        machine.dispatch(FeedbackInput.Complete)
        // The thank-you text is sent right after dispatching Complete, independent of any effect
        // the presenter reports.
        sendEvent(FeedbackMessage.Text(R.string.feedback_thanks_for_improving_circuit))
    }
    
    fun onFeedbackTextChanged(text: String, isEnabled: Boolean) {
        feedbackText = text
        // Only emptiness and the enabled flag reach the presenter; the text itself is kept in
        // feedbackText for sendFeedback.
        machine.dispatch(FeedbackInput.TextChanged(text.isEmpty(), isEnabled))
    }
}
