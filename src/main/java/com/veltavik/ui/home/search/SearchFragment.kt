/*
 * Runs a search screen whose list, search bar, stop-editor cards and hint view are all driven by
 * SearchViewModel. Several collectors watch separate slices of stateFlow: step, expandSearchBar,
 * hints, showEditingScreen and the class of step. Each one updates only its own part of the
 * layout. One-off SearchEvents arrive through viewModel.events and are handled in onEvent, while
 * list interactions reach the SearchListener callbacks, which mostly forward to the view model or
 * open time pickers. A chosen address goes back to the caller under pickerResultKey just before
 * the fragment pops itself. Both this fragment and the view model are registered as controller
 * listeners in onViewCreated.
 */
package com.veltavik.ui.home.search

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.components.CircuitDialog
import com.veltavik.components.picker.CircuitTimePickerDialog
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.databinding.FragmentSearchBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.ui.addBackButtonHandler
import com.veltavik.kit.ui.animations.VerticalSlideItemAnimator
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.expand
import com.veltavik.kit.ui.extensions.setAttachedStatusBarColor
import com.veltavik.kit.ui.extensions.update
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.isNightMode
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.setLightStatusBar
import com.veltavik.kit.ui.extensions.setStatusBarEdgeFlags
import com.google.android.material.snackbar.Snackbar
import com.veltavik.kit.ui.extensions.snackbar
import com.veltavik.kit.ui.extensions.viewScope
import com.veltavik.kit.ui.transitions.VerticalTranslationVisibility
import com.veltavik.kit.ui.utils.KeyboardUtils
import com.veltavik.kit.ui.utils.SdkVersionChecker
import com.veltavik.kit.ui.utils.addTouchDelegation
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.createArgs
import com.veltavik.kit.ui.viewmodel.distinctUntilPropsChanged
import com.veltavik.kit.ui.viewmodel.selectChanges
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.kit.utils.ExpiringValue
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.dialogs.speech.SpeechInputFragment
import com.veltavik.ui.home.edit.EditStopArgs
import com.veltavik.ui.home.edit.EditStopFragment
import com.veltavik.utils.binding.bindToController
import com.veltavik.utils.binding.bindToViewModel
import com.veltavik.utils.extensions.FragmentResultKey
import com.veltavik.utils.extensions.getFragmentResult
import com.veltavik.utils.extensions.setNavigationResult
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import java.util.concurrent.TimeUnit

class SearchFragment(
    factory: MapViewModelFactory.Factory,
    private val controller: SearchEpoxyController,
    private val eventTracking: EventTracking,
    private val logger: LogDispatcher,
) : Fragment(), SearchListener {

    companion object {
        /**
         * The result is stored under "address" in the bundle, and getResult throws a
         * NullPointerException through !! if the bundle lacks that entry.
         */
        val pickerResultKey = object : FragmentResultKey<Address> {
            override val key = "search_picker_result_key"
            override fun getResult(bundle: Bundle): Address = bundle.getParcelable("address")!!
            override fun putResult(bundle: Bundle, value: Address) = bundle.putParcelable("address", value)
        }
    }

    private val layout by LayoutBinding(FragmentSearchBinding::inflate)
    private val viewModel: SearchViewModel by circuitViewModel(factory)

    /**
     * Holds the list's first visible position, saved when a stop editor opens, so the scroll
     * position can be restored once editing ends if the value is still fresh.
     */
    private val pickerDebouncer = ExpiringValue<Int>()
    /**
     * Set once at construction with a 300 ms lifetime and never read out, so its freshness only
     * tells whether the fragment was created moments ago.
     */
    private val hintDebouncer = ExpiringValue<Unit>(300L).apply { setValue(Unit) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        layout.root.apply {
            // A zero timeout postpones the enter transition only until it is scheduled to start
            // again, rather than waiting for an explicit start call.
            postponeEnterTransition(0, TimeUnit.MILLISECONDS)
            enterTransition = Fade().setDuration(200)
            exitTransition = Fade().setDuration(200)
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clean up any other fragments added (such as the stop editors)
        with(childFragmentManager) {
            // Removes every child fragment, such as the stop editor. commitAllowingStateLoss lets
            // this run even after the instance state has been saved.
            for (child in fragments)
                beginTransaction().remove(child).commitAllowingStateLoss()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, the list starts from the top.
            layout.recyclerView.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindToController(viewModel, layout.recyclerView, controller)
        layout.bindToViewModel(viewModel)

        viewModel.events.collectWhenResumed(viewLifecycleOwner) {
            onEvent(it)
        }

        // Below Marshmallow the transparent status bar is applied only in night mode; from
        // Marshmallow on it is always applied.
        if (SdkVersionChecker.isAtLeastMarshmallow() || requireContext().isNightMode()) {
            view.setAttachedStatusBarColor(Color.TRANSPARENT)
        }
        view.setStatusBarEdgeFlags(true)
        view.setLightStatusBar(true)

        layout.recyclerView.itemAnimator = VerticalSlideItemAnimator()

        controller.addListener(this)
        controller.addListener(viewModel)

        // Emits only when step or expandSearchBar changes, so other state updates don't restart
        // the MotionLayout transition.
        viewModel.stateFlow
            .distinctUntilPropsChanged(SearchState::step, SearchState::expandSearchBar)
            .collectWhenResumed(viewLifecycleOwner) { searchState ->
                if (hintDebouncer.isFresh) {
                    // Jump straight to the state right after creation
                    layout.motionLayout.setTransitionDuration(1)
                } else {
                    // With a 1 ms duration, the first state after creation appears without
                    // animation; later changes animate over 300 ms.
                    layout.motionLayout.setTransitionDuration(300)
                }
                // expandSearchBar takes priority over step. For example, step Idle with
                // expandSearchBar true gives expanded, and any non-Idle step with it false gives
                // focused.
                layout.motionLayout.transitionToState(
                    when {
                        searchState.expandSearchBar -> R.id.expanded
                        searchState.step != SearchStep.Idle -> R.id.focused
                        else -> R.id.normal
                    }
                )
            }

        // Apply the bottom system window inset to the container
        view.setOnApplyWindowInsetsListener { _, insets ->
            layout.coordinatorLayout.updatePadding(
                bottom = insets.systemWindowInsetBottom,
            )
            // The insets are returned unchanged after their bottom value is copied into the
            // coordinator's padding.
            insets
        }

        // Put the speech result into the search bar
        getFragmentResult(SpeechInputFragment.resultKey) { text ->
            if (text != null) {
                layout.searchField.setText(text)
                // Puts the cursor after the inserted text.
                layout.searchField.setSelection(layout.searchField.text.length)
            }

            // Refocus on close
            layout.searchField.requestFocus()
            // The field is focused first, and the keyboard is shown after 100 ms.
            delay(100)
            KeyboardUtils.showKeyboard(requireActivity(), layout.searchField)

        }

        // Reacts only to changes of step. Any non-editing step tears the card area down, while
        // each EditingStop step builds a fresh card and editor and animates it in.
        viewModel.stateFlow
            .whenResumed(viewLifecycleOwner)
            .selectChanges(SearchState::step)
            .collectIn(viewScope()) { step ->
                if (step !is SearchStep.EditingStop) {
                    // INVISIBLE keeps the scroller's layout space while hiding it, and the next
                    // editing step makes it visible again.
                    layout.scrollView.visibility = View.INVISIBLE

                    // Clean up any other fragments added (such as the stop editors)
                    layout.cardsContainer.removeAllViews()
                    with(childFragmentManager) {
                        for (child in fragments)
                            beginTransaction().remove(child).commitAllowingStateLoss()
                    }
                    return@collectIn
                }

                // Reset the card scroller position and wait for the scroller
                if (layout.scrollView.scrollY > 0) {
                    // The scroll back to the top is smooth, so the 100 ms pause lets it settle
                    // before the new card is measured.
                    layout.scrollView.smoothScrollTo(0, 0)
                    delay(100)
                }

                // The card needs a generated id because the fragment transaction below uses it as
                // its container. It starts GONE so the transition can reveal it.
                val newCard = MaterialCardView(context).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(-1, -2)
                    visibility = View.GONE
                }
                layout.cardsContainer.addView(newCard)

                // The commit is synchronous so that the editor's views already exist inside the
                // card when the transition is captured.
                childFragmentManager.beginTransaction()
                    .replace(
                        newCard.id,
                        EditStopFragment::class.javaObjectType,
                        createArgs(EditStopArgs(step.stop.id, true, step.newStop, false))
                    )
                    .commitNowAllowingStateLoss()

                // Wait briefly before starting the transition
                delay(120)
                val transition = TransitionSet().apply {
                    // A count above one means an earlier card is still present. The new card then
                    // slides in from the end while the first child slides out toward the start,
                    // and the buttons, cards and hint view move with ChangeBounds.
                    if (layout.cardsContainer.childCount > 1) {
                        addTransition(
                            ChangeBounds()
                                .addTarget(R.id.duplicateButton)
                                .addTarget(R.id.removeStopButton)
                                .addTarget(R.id.cards)
                                .addTarget(R.id.hintView)
                        )
                        addTransition(Slide(Gravity.END).addTarget(newCard).setStartDelay(50))
                        layout.cardsContainer.children.firstOrNull()?.let {
                            addTransition(Slide(Gravity.START).addTarget(it).setDuration(250))
                        }
                        addTransition(
                            Fade()
                                .addTarget(R.id.editingScreen)
                        )
                    } else {
                        // On the first card the scroller fades in and shifts vertically by 24 dp,
                        // passed as a negative value, instead.
                        addTransition(Fade())
                        addTransition(VerticalTranslationVisibility(-24.dpToPx().toFloat()))
                    }

                    setDuration(200)
                    // Views inside the cards are excluded, so only the cards themselves animate
                    // and the editor contents don't.
                    excludeChildren(MaterialCardView::class.java, true)
                    setInterpolator(FastOutSlowInInterpolator())
                }
                // beginDelayedTransition must run before the visibility and child changes below,
                // since it animates the differences made after this call.
                TransitionManager.beginDelayedTransition(layout.scrollView, transition)

                layout.scrollView.isVisible = true

                // Remove other cards
                layout.cardsContainer.children.forEach {
                    // Earlier cards are removed inside the running transition, so the START slide
                    // set up above animates the old card out.
                    if (it != newCard) layout.cardsContainer.removeView(it)
                }
                newCard.isVisible = true
            }

        // Emits only when hints or showEditingScreen changes. The hint view is always reset and is
        // refilled only while the editing screen is shown.
        viewModel.stateFlow
            .distinctUntilPropsChanged(SearchState::hints, SearchState::showEditingScreen)
            .collectWhenResumed(viewLifecycleOwner) { state ->
                layout.hintView.reset()
                if (!state.showEditingScreen) return@collectWhenResumed
                // Show messages
                state.hints.filter { it.category is SearchHintProvider.HintCategory.DoneCategory }.forEach {
                    val message = getString(it.messageRes)
                    layout.hintView.addHint(message, it.style)
                }
                layout.hintView.show()
            }

        // Set touch delegates on clicked views
        layout.appBar.run {
            // The filter and cancel buttons pass 16 dp and half the app bar's height to expand,
            // and the clear button passes 32 dp, which enlarges their touch areas within the app
            // bar.
            addTouchDelegation(layout.filterButton) { p, c -> c.expand(16.dpToPx(), p.height() / 2) }
            addTouchDelegation(layout.cancelButton) { p, c -> c.expand(16.dpToPx(), p.height() / 2) }
            addTouchDelegation(layout.clearSearchButton) { p, c -> c.expand(32.dpToPx(), p.height() / 2) }
            // Extends the search field's touch area down to the full height of the app bar.
            addTouchDelegation(layout.searchField) { p, c -> c.update(0, 0, bottom = p.height()) }
        }

        // Back presses go to the view model's onCloseClicked, and the handler returns true.
        addBackButtonHandler {
            viewModel.onCloseClicked()
            true
        }

        val layoutManager = layout.recyclerView.layoutManager as LinearLayoutManager
        // Saves the list position when the step turns into EditingStop and restores it when the
        // step turns into another class. Comparing by class means a move from one editing step to
        // another doesn't overwrite the saved position.
        launchView {
            viewModel.stateFlow
                .whenResumed(viewLifecycleOwner)
                .distinctUntilChangedBy { it.step::class }
                .collect { state ->
                    if (state.step is SearchStep.EditingStop) {
                        pickerDebouncer.setValue(layoutManager.findFirstVisibleItemPosition())
                    } else if(pickerDebouncer.isFresh) {
                        // take() hands the value to the controller once. For example, if position
                        // 7 was saved and editing ends while the value is still fresh, the
                        // controller gets 7 as its pending scroll.
                        controller.pendingScrollToPosition = pickerDebouncer.take()
                    }
                }
        }
    }

    /**
     * Gives the search field focus again when the listener's onDismiss is called.
     */
    override fun onDismiss() {
        layout.searchField.requestFocus()
    }

    private fun onEvent(event: SearchEvent) {

        // The snackbar is anchored on the parent of the fragment's view, and nothing is shown if
        // there is no view or the parent isn't a View.
        fun showError(@StringRes res: Int) {
            (view?.parent as? View)?.snackbar(res)
        }

        when (event) {
            is ResetAction -> if (parentFragment is NavHostFragment) popOrFinish() else fragmentManager?.popBackStack()
            is Focus -> {
                if (event.focus) {
                    layout.searchField.requestFocus()
                    KeyboardUtils.showKeyboard(requireActivity(), layout.searchField)
                } else {
                    layout.searchField.clearFocus()
                    layout.coordinatorLayout.requestFocus()
                    KeyboardUtils.hideKeyboard(requireActivity())
                }
            }
            is DismissAction -> layout.searchField.setText(null)
            is SearchDismissed -> {
                eventTracking.logSpeechToText()
                navigate(R.id.action_open_speech)
            }
            is PromptStartTime -> controller.nudgeStartTime()
            is Snack -> showError(event.res)
            is SearchEvent.ShowStringError -> (view?.parent as? View)?.let { Snackbar.make(it, event.message, Snackbar.LENGTH_SHORT).show() }
            is Closed -> {
                // The dialog's secondary button does nothing, and its primary button logs the
                // choice and reuses the ResetAction path to leave the screen.
                CircuitDialog(requireContext()).apply {
                    setTitleRes(R.string.search_overview_empty_title)
                    setDescriptionRes(R.string.no_stops_dialog_description)
                    setSecondaryButton(R.string.continue_editing_route_button_title) {}
                    setPrimaryButton(R.string.done_editing_button_title) {
                        logger.log("Press done editing")
                        onEvent(ResetAction)
                    }
                }.show()
            }
            is SearchEvent.ReturnResult -> {
                // The address is set as the navigation result before popping so that the caller
                // can read it under pickerResultKey.
                setNavigationResult(pickerResultKey, event.address)
                popOrFinish()
            }
            is ShowEditStopEvent -> {
                // An edit-stop event returns the stop's address in the same way as ReturnResult.
                setNavigationResult(pickerResultKey, event.stop.address)
                popOrFinish()
            }
            else -> {}
        }
    }

    override fun onSuggestionSelected(suggestion: Address) {
        viewModel.addressDestination(suggestion)
    }

    override fun onResultSelected(result: Suggestion) {
        viewModel.searchResultDestination(result)
    }

    override fun onSearchCancelled() {
        viewModel.cancelEditing()
    }

    override fun onResultConfirmed(result: Suggestion) {
        eventTracking.logSearchSuggestionArrowClicked()
        // Fills the field with the suggestion's full address followed by a space, with the cursor
        // at the end.
        layout.searchField.setText(result.fullAddress + " ")
        layout.searchField.setSelection(layout.searchField.text.length)
    }

    override fun onClear() {
        // Clears the start time by passing null.
        viewModel.setStartTime(null)
    }

    override fun onAddStopRequested() {
        // Clears the finish-by time by passing null.
        viewModel.setFinishByTime(null)
    }

    override fun onSearchCompleted() {
        // Opens a time picker for the departure time, and the chosen time becomes the start time.
        CircuitTimePickerDialog(
            requireContext(),
            childFragmentManager,
            getString(R.string.search_set_depart_time)
        ) { time -> viewModel.setStartTime(time) }
            .showDialog()
    }

    override fun onClose() {
        // Opens a time picker for the finish-by time.
        CircuitTimePickerDialog(
            requireContext(),
            childFragmentManager,
            getString(R.string.search_set_finish_by_time)
        ) { time -> viewModel.setFinishByTime(time) }
            .showDialog()
    }

    override fun onRetry() {
        viewModel.retrySearch()
    }

    override fun onStart() {
        // Calls Fragment's own onStart explicitly, then calls startEditing on every start,
        // including each return to this screen.
        super<Fragment>.onStart()
        viewModel.startEditing()
    }
}
