package com.veltavik.ui.home.search

import com.veltavik.kit.ui.extensions.launchInScope
import com.veltavik.utils.PushEvent
import com.tinder.StateMachine

class SearchStateChangeListener(
  private val model: SearchViewModel,
) {

  fun onStateChanged(change: StateMachine.Transition<out SearchStep, out SearchAction, out SearchEvent>) {
    // Invalid transitions are ignored. The casts rely on the machine's SearchStep and SearchEvent
    // type parameters.
    val transition = change as? StateMachine.Transition.Valid<*, *, *> ?: return
    val toStep = transition.toState as SearchStep
    val event = transition.sideEffect as SearchEvent?

    // Reaching the idle step while a location search is active ends the search
    if (toStep == SearchStep.Idle && model.isLocationActive) {
      model.launchInScope {
        model.eventTracking.trackSearchFinished(
          model.addedStopCount,
          model.resultCount,
          false
        )
        if (model.isRouteChanged) {
          model.appEvents.emit(PushEvent.Empty)
        }
        model.emitAction(Focus(false))
        model.emitAction(ResetAction)
      }
      // Returning here skips the state update and applyEffect, so this transition's side effect,
      // such as Done, is never applied.
      return
    }

    // The step and hint are stored before applyEffect runs.
    model.updateState { state ->
      state.copy(
        step = toStep,
        addStopHint = model.hintProvider.getHint(toStep, state.stops),
        showDraft = toStep is SearchStep.EditingStop
      )
    }

    if (event != null) {
      model.applyEffect(event)
    }

    when (toStep) {
      SearchStep.Searching -> model.eventTracking.trackSearching()
      SearchStep.Browsing -> model.eventTracking.trackBrowsing()
      else -> {}
    }
  }

}
