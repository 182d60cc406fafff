/*
 * Runs the chat-rating flow inside the chat screen's MotionLayout. RatingState values from a
 * Koin-supplied MVI view model become MotionLayout state jumps, rating icon swaps and text
 * updates, and taps and text edits become RatingAction dispatches. The factory builds the view and
 * calls bind with the activity; init then hooks keyboard visibility, fills in strings and button
 * styles, and wires click listeners. Once the flow starts, a transition listener switches feedback
 * editing and the keyboard on and off per state, and listeners on the chat history list track
 * scrolling. Dismissal detaches these listeners and posts the result to an event queue exposed as
 * LiveData.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING
import com.airbnb.lottie.LottieAnimationView
import com.melvinia.beacon.common.util.exhaustive
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.common.BeaconSharedComponent
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.common.KeyboardVisibilityEvent
import com.melvinia.beacon.internal.presentation.common.KeyboardVisibilityEventListener
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView
import com.melvinia.beacon.internal.presentation.extensions.views.addTextChangeListener
import com.melvinia.beacon.internal.presentation.extensions.views.applyFontToAllFields
import com.melvinia.beacon.internal.presentation.extensions.views.applyStyle
import com.melvinia.beacon.internal.presentation.extensions.views.hide
import com.melvinia.beacon.internal.presentation.extensions.view.hideKeyboard
import com.melvinia.beacon.internal.presentation.extensions.views.isChatActivity
import com.melvinia.beacon.internal.presentation.extensions.views.removeFocus
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.internal.presentation.extensions.view.showKeyboard
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.ui.R
import com.melvinia.common.mvi.MviView
import com.melvinia.common.mvi.MviViewModel
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.component.get
import org.koin.core.qualifier.named
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.absoluteValue

internal class ChatRatingView private constructor(
    override val containerView: MotionLayout
) : MviView<RatingAction, RatingState, RatingEvent>, LayoutContainer, KoinHolder {
    companion object Factory {
        /**
         * Looks up the MotionLayout by id and force-unwraps it, so this throws if the activity's
         * layout has no chatMotionLayout. It calls bind with the activity before handing the view
         * back.
         */
        fun create(chatActivity: ChatActivity): ChatRatingView {
            val containerView = chatActivity.findViewById<MotionLayout>(R.id.chatMotionLayout)!!
            return ChatRatingView(containerView)
                .apply { bind(chatActivity) }
        }

        /**
         * ConstraintSet ids that render() and the listeners move between. The add-feedback state
         * and its landscape variant are treated as one group by isAddFeedbackState.
         */
        private val chatEndedState = R.id.hs_beacon_chat_header_cs_chat_ended_rate
        private val addFeedbackState =
            R.id.hs_beacon_chat_header_cs_rate_chat_on_add_feedback
        private val addFeedbackLandscapeState =
            R.id.hs_beacon_chat_header_cs_rate_chat_on_add_feedback_landscape
        private val ratingSelectedState =
            R.id.hs_beacon_chat_header_cs_rate_chat_on_rating_selected
        private val ratingSentState =
            R.id.hs_beacon_chat_header_cs_rate_chat_on_rating_sent
        private val skipRatingState =
            R.id.hs_beacon_chat_header_cs_rate_chat_on_skip_rating

        /**
         * Transition ids. The add-feedback transition is switched on only while an add-feedback
         * state is current or about to be entered.
         */
        private val rateChatTransition = R.id.transition_chat_header_rate_chat
        private val rateChatAddFeedbackTransition =
            R.id.transition_chat_header_rate_chat_add_feedback
    }

    private val viewContext get() = containerView.context

    /**
     * Selects the named Koin binding used to resolve the view model below.
     */
    private val qualifier = named("CV_CHAT_RATING")

    /**
     * Resolved lazily from Koin on first access, with the qualifier above and no parameters.
     */
    override val viewModel: MviViewModel<RatingAction, RatingState, RatingEvent> by lazy {
        get<MviViewModel<RatingAction, RatingState, RatingEvent>>(
            qualifier = qualifier,
            parameters = null
        )
    }

    /**
     * Both lazies are first resolved during init (setupStrings and applyButtonStyles), so Koin
     * must be able to supply them when the factory runs.
     */
    private val strings by lazy {
        get<ChatStrings>()
    }

    private val buttonStyle by lazy {
        get<BeaconSharedComponent>()
    }

    /**
     * One-shot result queue, filled only by dismissWithResult and read through resultLiveData.
     */
    private val resultEvents = shared.core.android.lifecycle.EventQueue<RatingResult>()

    val resultLiveData: LiveData<shared.core.android.lifecycle.ValueHolder<RatingResult>> get() = resultEvents.events

    private val transitionListener = object : TransitionAdapter() {
        override fun onTransitionCompleted(
            layout: MotionLayout?,
            currentId: Int
        ) {
            // -1 is MotionLayout's unset id, so a completion that did not settle on a known state
            // is ignored.
            if (currentId == -1) return

            // The add-feedback transition and the feedback editor are both enabled only in the two
            // add-feedback states. Reaching any other state disables both.
            val isAddFeedback = currentId.isAddFeedbackState()
            setAddFeedbackTransitionEnabled(isAddFeedback)

            val feedbackEdit = containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!
            feedbackEdit.isEnabled = isAddFeedback

            when (currentId) {
                addFeedbackState -> {
                    // When the host is a chat activity this returns without opening the keyboard.
                    // In that host the edit field's click listener moves to the landscape state
                    // and opens it instead. Any other host gets the keyboard right away.
                    if (isHostActivityValid()) return
                    toggleFeedbackKeyboard()
                }
                addFeedbackLandscapeState -> {
                    toggleFeedbackKeyboard()
                }
                // showFeedbackCollapsed moves to this state, and reaching it reports
                // RatingSelected back to the view model.
                ratingSelectedState -> viewModel.dispatch(RatingAction.RatingSelected)
            }
        }

        override fun onTransitionStarted(
            layout: MotionLayout?,
            startId: Int,
            endId: Int
        ) {
            // The keyboard is closed at the start of every transition, except when the host is a
            // chat activity and the target is one of the add-feedback states.
            if (!isHostActivityValid() || !endId.isAddFeedbackState()) {
                hideKeyboard()
            }
        }
    }

    /**
     * Running sum of history-list scroll deltas recorded by scrollListener. layoutChangeListener
     * reads it to limit how far it scrolls back when the list grows.
     */
    private val scrollOffset = AtomicInteger(0)

    private val layoutChangeListener: View.OnLayoutChangeListener by lazy {
        // A positive height means the list's bottom moved up. For example, oldBottom 1800 and
        // bottom 1200 give 600, and the list is scrolled by 600. A negative height scrolls by that
        // height if |scrollOffset| is at least as large. Otherwise it scrolls by scrollOffset:
        // height -600 with offset 200 gives scrollBy(0, 200).
        View.OnLayoutChangeListener { view, _, _, _, bottom, _, _, _, oldBottom ->
            val keyboardHeight = oldBottom - bottom
            if (keyboardHeight.absoluteValue > 0) {
                // Posted so the scroll runs after the current layout pass has finished.
                view?.post {
                    val dy =
                        if (keyboardHeight > 0 || scrollOffset.get().absoluteValue >= keyboardHeight.absoluteValue) {
                            keyboardHeight
                        } else {
                            scrollOffset.get()
                        }
                    view?.scrollBy(0, dy)
                }
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            /**
             * Per-listener scroll phase. The compareAndSet calls let any state leave IDLE, allow
             * SETTLING only from DRAGGING, and allow a return to IDLE from either DRAGGING or
             * SETTLING.
             */
            private val scrollState = AtomicInteger(SCROLL_STATE_IDLE)

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                scrollState.compareAndSet(SCROLL_STATE_IDLE, newState)

                when (newState) {
                    SCROLL_STATE_DRAGGING -> {
                        scrollState.compareAndSet(SCROLL_STATE_IDLE, newState)
                    }
                    SCROLL_STATE_SETTLING -> {
                        scrollState.compareAndSet(SCROLL_STATE_DRAGGING, newState)
                    }
                    SCROLL_STATE_IDLE -> {
                        if (!scrollState.compareAndSet(SCROLL_STATE_SETTLING, newState)) {
                            scrollState.compareAndSet(SCROLL_STATE_DRAGGING, newState)
                        }
                    }
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Deltas are added only while the tracked phase is not idle, so scrolls reported
                // while it is idle leave scrollOffset unchanged.
                if (scrollState.get() != SCROLL_STATE_IDLE) {
                    scrollOffset.getAndAdd(dy)
                }
            }
        }
    }

    /**
     * Properties declared above are already initialized here. The order is keyboard hook, then
     * strings and styles, then click listeners.
     */
    init {
        observeKeyboardVisibility()
        setupViews()
        bindClickListeners()
    }

    /**
     * Icons, agent and counter are refreshed on every render. The status then picks the
     * MotionLayout state, and IDLE leaves the layout where it is. .exhaustive makes a new
     * RatingStatus value a compile error here.
     */
    override fun render(state: RatingState) {
        renderState(state)

        when (state.status) {
            RatingStatus.IDLE -> {
                // Nothing
            }
            RatingStatus.RATING -> {
                showRatingState()
            }
            RatingStatus.ADDING_FEEDBACK_COLLAPSED -> {
                showFeedbackCollapsed()
            }
            RatingStatus.ADDING_FEEDBACK_EXPANDED -> {
                showAddFeedbackExpanded()
            }
            RatingStatus.RATING_SENT -> {
                showRatingSent()
            }
            RatingStatus.RATING_SKIPPED -> {
                showRatingSkipped()
            }
        }.exhaustive
    }

    /**
     * One-off events: ObserveTransitions re-registers the transition listener, and Dismiss ends
     * the flow with the given result.
     */
    override fun reactTo(event: RatingEvent) {
        when (event) {
            is RatingEvent.ShowDiscardDialog -> showDiscardDialog()
            is RatingEvent.ObserveTransitions -> startObservingTransitions()
            is RatingEvent.Dismiss -> dismissWithResult(event.result)
        }
    }

    /**
     * Both bundle calls are passed straight to the view model; this class keeps no state of its
     * own in the bundle.
     */
    fun saveState(bundle: Bundle) {
        viewModel.saveState(bundle)
    }

    fun restoreState(bundle: Bundle) {
        viewModel.restoreState(bundle)
    }

    fun setAssignedAgent(assignedAgent: ChatAgent) {
        viewModel.dispatch(RatingAction.SetAssignedAgent(assignedAgent))
    }

    fun dispatchCloseRequest() {
        viewModel.dispatch(RatingAction.CloseRequest)
    }

    /**
     * Registers the transition listener and history listeners first. It then jumps to the
     * chat-ended state, selects the rate transition and animates it to its end state.
     */
    private fun showRatingState() {
        startObservingTransitions()

        val motionLayout = containerView

        setHistoryListening(true)
        motionLayout.transitionToState(chatEndedState)
        motionLayout.setTransition(rateChatTransition)
        motionLayout.transitionToEnd()
    }

    /**
     * The read-only field starts disabled (bindClickListeners). Enabling it here lets its tap
     * dispatch ReadOnlyFocus only once a rating has been selected.
     */
    private fun showFeedbackCollapsed() {
        val feedback = containerView.findViewById<TextView>(R.id.ratingFeedbackReadOnly)!!
        feedback.isEnabled = true
        containerView.transitionToState(ratingSelectedState)
    }

    /**
     * History tracking stops while the editor is expanded. The add-feedback transition is enabled
     * before the jump so that transition is usable from the new state.
     */
    private fun showAddFeedbackExpanded() {
        setHistoryListening(false)
        setAddFeedbackTransitionEnabled(true)
        containerView.transitionToState(addFeedbackState)
    }

    private fun showRatingSent() {
        containerView.transitionToState(ratingSentState)
    }

    private fun showRatingSkipped() {
        containerView.transitionToState(skipRatingState)
    }

    private fun renderState(state: RatingState) {
        renderRatingSelection(state)
        renderAgent(state)
        renderFeedbackCount(state)
    }

    /**
     * Exactly one of the three icons gets its "on" drawable and the other two get "off".
     */
    private fun renderRatingSelection(state: RatingState) {
        when (state.selection) {
            RatingState.Selection.POSITIVE -> showPositiveRating()
            RatingState.Selection.NEUTRAL -> showNeutralRating()
            RatingState.Selection.NEGATIVE -> showNegativeRating()
        }
    }

    private fun showPositiveRating() {
        containerView.findViewById<LottieAnimationView>(R.id.positiveRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_positive_on)
        containerView.findViewById<LottieAnimationView>(R.id.neutralRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_neutral_off)
        containerView.findViewById<LottieAnimationView>(R.id.negativeRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_negative_off)
    }

    private fun showNeutralRating() {
        containerView.findViewById<LottieAnimationView>(R.id.positiveRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_positive_off)
        containerView.findViewById<LottieAnimationView>(R.id.neutralRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_neutral_on)
        containerView.findViewById<LottieAnimationView>(R.id.negativeRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_negative_off)
    }

    private fun showNegativeRating() {
        containerView.findViewById<LottieAnimationView>(R.id.positiveRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_positive_off)
        containerView.findViewById<LottieAnimationView>(R.id.neutralRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_neutral_off)
        containerView.findViewById<LottieAnimationView>(R.id.negativeRating)!!
            .setImageResource(R.drawable.hs_beacon_ic_rating_negative_on)
    }

    private fun renderAgent(state: RatingState) {
        // With no assigned agent yet, the avatar and title are left as they are.
        val agent = state.assignedAgent ?: return
        containerView.findViewById<AvatarView>(R.id.chatRatingAssignedAgent)!!
            .renderAvatarOrInitials(agent.initials, agent.avatarUrl)
        containerView.findViewById<TextView>(R.id.ratingViewTitle)!!
            .text = strings.ratingTitle(agent.name)
    }

    /**
     * The done button, counter text and counter tint (a color resource id from the state) all come
     * straight from the state.
     */
    private fun renderFeedbackCount(state: RatingState) {
        val doneButton = containerView.findViewById<Button>(R.id.btnDone)!!
        doneButton.isEnabled = state.isDoneEnabled

        val charCount = containerView.findViewById<TextView>(R.id.ratingFeedbackCharCount)!!
        charCount.text = state.feedbackCount.toString()
        charCount.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(charCount.context, state.charCountColor))

        // show() is called only when the counter is INVISIBLE, so a counter that is visible or
        // GONE keeps its visibility when it should be shown.
        if (!state.isCharCountVisible) {
            charCount.hide(invisible = true)
        } else if (charCount.visibility == View.INVISIBLE) {
            charCount.show()
        }
    }

    private fun bindClickListeners() {
        containerView.findViewById<LottieAnimationView>(R.id.positiveRating)!!
            .setOnClickListener { dispatchPositiveRating() }

        containerView.findViewById<LottieAnimationView>(R.id.neutralRating)!!
            .setOnClickListener { dispatchNeutralRating() }

        containerView.findViewById<LottieAnimationView>(R.id.negativeRating)!!
            .setOnClickListener { dispatchNegativeRating() }

        // Disabled at start so taps are ignored until showFeedbackCollapsed enables it.
        containerView.findViewById<TextView>(R.id.ratingFeedbackReadOnly)!!.let {
            it.isEnabled = false
            it.setOnClickListener { dispatchReadOnlyFocus() }
        }

        // Only with a chat-activity host and only from the portrait add-feedback state does a tap
        // move to the landscape state and open the keyboard. Otherwise the tap does nothing here.
        containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!.setOnClickListener { view ->
            if (isHostActivityValid() && containerView.currentState == addFeedbackState) {
                containerView.transitionToState(addFeedbackLandscapeState)
                val editText = view as EditText
                editText.showKeyboard()
                editText.applyFontToAllFields()
            }
        }

        containerView.findViewById<Button>(R.id.btnNoThanks)!!
            .setOnClickListener { dispatchNoThanks() }

        containerView.findViewById<Button>(R.id.btnDone)!!
            .setOnClickListener { submitFeedback() }

        containerView.findViewById<Button>(R.id.ratingConfirmationButton)!!
            .setOnClickListener { dispatchConfirmation() }

        // Each edit is mirrored into the read-only field, so the collapsed view shows the same
        // text, and is also sent to the view model as a plain string.
        containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!
            .addTextChangeListener {
                containerView.findViewById<TextView>(R.id.ratingFeedbackReadOnly)!!
                    .text = it
                viewModel.dispatch(RatingAction.FeedbackTextChanged(it.toString()))
            }
    }

    private fun dispatchPositiveRating() {
        viewModel.dispatch(RatingAction.PositiveRating)
    }

    private fun dispatchNeutralRating() {
        viewModel.dispatch(RatingAction.NeutralRating)
    }

    private fun dispatchNegativeRating() {
        viewModel.dispatch(RatingAction.NegativeRating)
    }

    private fun dispatchConfirmation() {
        viewModel.dispatch(RatingAction.Confirmation)
    }

    /**
     * Closes the keyboard, then sends the current editor text with the submit action.
     */
    private fun submitFeedback() {
        containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!.hideKeyboard()

        val feedbackText = containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!
            .text.toString()

        viewModel.dispatch(RatingAction.SubmitFeedback(feedbackText))
    }

    private fun dispatchNoThanks() {
        viewModel.dispatch(RatingAction.NoThanks)
    }

    private fun dispatchReadOnlyFocus() {
        viewModel.dispatch(RatingAction.ReadOnlyFocus)
    }

    /**
     * Removing before adding means repeated calls, from showRatingState and the ObserveTransitions
     * event, leave one registration.
     */
    private fun startObservingTransitions() {
        timber.log.Timber
            .tag("RatingMotion")
            .d("observeTransitionChanges")
        containerView.removeTransitionListener(transitionListener)
        containerView.addTransitionListener(transitionListener)
    }

    private fun setAddFeedbackTransitionEnabled(enabled: Boolean) {
        containerView.getTransition(rateChatAddFeedbackTransition).setEnable(enabled)
    }

    /**
     * Opens the keyboard on the editor and applies the font helper to its fields.
     */
    private fun toggleFeedbackKeyboard() {
        val feedbackEdit = containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!
        feedbackEdit.showKeyboard()
        feedbackEdit.applyFontToAllFields()
    }

    /**
     * Also clears focus from the editor so it does not stay highlighted after the keyboard closes.
     */
    private fun hideKeyboard() {
        val feedbackEdit = containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!
        feedbackEdit.hideKeyboard()
        feedbackEdit.removeFocus()
    }

    /**
     * Listeners are detached before the result is posted, so no transition or history callbacks
     * follow the dismissal.
     */
    private fun dismissWithResult(result: RatingResult) {
        containerView.removeTransitionListener(transitionListener)
        setHistoryListening(false)
        resultEvents.post(result)
    }

    private fun setupViews() {
        setupStrings()
        applyButtonStyles()
    }

    private fun setupStrings() {
        containerView.findViewById<TextView>(R.id.ratingFeedbackReadOnly)!!
            .hint = strings.feedbackHint

        containerView.findViewById<EditText>(R.id.ratingFeedbackEditMode)!!
            .hint = strings.feedbackHint

        containerView.findViewById<Button>(R.id.btnNoThanks)!!
            .text = strings.noThanksText

        containerView.findViewById<Button>(R.id.btnDone)!!
            .text = strings.doneText

        containerView.findViewById<TextView>(R.id.ratingConfirmationTitle)!!
            .text = strings.confirmationTitle

        containerView.findViewById<TextView>(R.id.ratingConfirmationMessage)!!
            .text = strings.confirmationMessage

        containerView.findViewById<Button>(R.id.ratingConfirmationButton)!!
            .text = strings.confirmationButtonText
    }

    private fun applyButtonStyles() {
        containerView.findViewById<Button>(R.id.btnDone)!!
            .applyStyle(buttonStyle)

        containerView.findViewById<Button>(R.id.ratingConfirmationButton)!!
            .applyStyle(buttonStyle)
    }

    /**
     * Confirming dispatches DiscardChanges. Declining only closes the dialog through the shared
     * DismissClickListener, so the flow continues unchanged.
     */
    private fun showDiscardDialog() {
        AlertDialog
            .Builder(containerView.context)
            .apply {
                setTitle(R.string.hs_beacon_chat_rating_discard_changes_message)
                setPositiveButton(
                    R.string.hs_beacon_chat_rating_discard_changes_button_positive
                ) { _, _ ->
                    viewModel.dispatch(RatingAction.DiscardChanges)
                }
                setNegativeButton(
                    R.string.hs_beacon_chat_rating_discard_changes_button_negative,
                    DismissClickListener
                )
                show()
            }
    }

    /**
     * Removes before adding so that enabling twice does not register the same listeners twice.
     * Disabling only removes them.
     */
    private fun setHistoryListening(enabled: Boolean) {
        with(containerView.findViewById<RecyclerView>(R.id.chatHistoryRecycler)!!) {
            if (enabled) {
                removeOnLayoutChangeListener(layoutChangeListener)
                removeOnScrollListener(scrollListener)
                addOnLayoutChangeListener(layoutChangeListener)
                addOnScrollListener(scrollListener)
            } else {
                removeOnLayoutChangeListener(layoutChangeListener)
                removeOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * If the view's context is not an Activity, no keyboard listener is registered at all.
     */
    private fun observeKeyboardVisibility() {
        (viewContext as? Activity)?.run {
            // Switches between the add-feedback states when the keyboard opens or closes
            KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // With a chat-activity host, an opening keyboard moves portrait add-feedback
                    // to landscape and a closing one moves back. Every other state, and any other
                    // host, is left alone.
                    if (isHostActivityValid()) {
                        val currentState = containerView.currentState
                        if (isOpen && currentState == addFeedbackState) {
                            containerView.transitionToState(addFeedbackLandscapeState)
                        } else if (!isOpen && currentState == addFeedbackLandscapeState) {
                            containerView.transitionToState(addFeedbackState)
                        }
                    }
                }
            })
        }
    }

    /**
     * True only when the context is an Activity for which isChatActivity returns true; any other
     * context gives false.
     */
    private fun isHostActivityValid(): Boolean {
        return viewContext.let {
            (it as? Activity)?.isChatActivity() ?: false
        }
    }

    /**
     * Groups the portrait and landscape add-feedback ConstraintSet ids as one logical state.
     */
    private fun Int.isAddFeedbackState(): Boolean {
        return this == addFeedbackState || this == addFeedbackLandscapeState
    }
}
