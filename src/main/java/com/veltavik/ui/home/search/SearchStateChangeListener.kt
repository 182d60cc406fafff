package com.veltavik.ui.home.search

import com.veltavik.kit.ui.extensions.launch
import com.veltavik.utils.PushEvent
import com.tinder.StateMachine

class SearchStateChangeListener(
  private val model: SearchViewModel,
) {

  fun onStateChanged(change: StateMachine.Transition<out SearchStep, out SearchAction, out SearchSideEffect>) {
    // Invalid transitions are ignored. The casts rely on the machine's SearchStep and SearchSideEffect
    // type parameters.
    val transition = change as? StateMachine.Transition.Valid<*, *, *> ?: return
    val toStep = transition.toState as SearchStep
    val event = transition.sideEffect as SearchSideEffect?

    // Reaching the idle step while a location search is active ends the search
    if (toStep == SearchStep.Idle && model.searchActive) {
      model.launch {
        model.eventTracking.logWaypointsAdded(
          model.addedStopCount,
          model.resultCount,
          false
        )
        if (model.routeChanged) {
          model.appEvent.post(PushEvent.Empty)
        }
        model.sendEvent(Focus(false))
        model.sendEvent(ResetAction)
      }
      // Returning here skips the state update and handleEffect, so this transition's side effect,
      // such as Close, is never applied.
      return
    }

    // The step and hint are stored before handleEffect runs.
    model.updateState { state ->
      state.copy(
        step = toStep,
        hints = model.hintProvider.hintsFor(toStep, state.stops),
        showEditingScreen = toStep is SearchStep.EditingStop
      )
    }

    if (event != null) {
      model.handleEffect(event)
    }

    when (toStep) {
      SearchStep.Searching -> model.eventTracking.trackSearching()
      SearchStep.Browsing -> model.eventTracking.trackBrowsing()
      else -> {}
    }
  }

}
