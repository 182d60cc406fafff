/*
 * Registers how the empty-state-title step reacts to search actions, reading returnResult from the
 * view model's current arguments each time an action arrives. With returnResult set, clearing,
 * destinations and tapped stops stay on this step and emit Reset or ReturnResult. Otherwise they
 * go idle, add a waypoint, or open stop editing.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.StopType
import com.tinder.StateMachine

/**
 * Transitions out of the [SearchStep.TitledStep.EmptyStateTitle] step.
 */
class SearchEditingStopStates(private val model: SearchViewModel) {

  fun configureStates(
    builder: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.TitledStep.EmptyStateTitle>
  ) {
    with(builder) {

      on<SearchAction.ClearSearch> {
        if (model.currentState.args.returnResult) {
          dontTransition(SearchEvent.Reset)
        } else {
          transitionTo(SearchStep.Idle, SearchEvent.Done)
        }
      }

      on<SearchAction.Destination> { action ->

        if (model.currentState.args.returnResult) {
          dontTransition(SearchEvent.ReturnResult(action.address))
        } else {
          dontTransition(SearchEvent.AddStop(action, StopType.WAYPOINT))
        }
      }

      on<SearchAction.AddedSuccessfully> { action ->
        transitionTo(SearchStep.EditingStop(action.stop, true, true), SearchEvent.Cancel)
      }

      on<SearchAction.TappedStop> { action ->
        if (model.currentState.args.returnResult) {
          dontTransition(SearchEvent.ReturnResult(action.stop.address))
        } else {
          // This differs from the AddedSuccessfully case only in the second flag, which is false
          // here and true there.
          transitionTo(SearchStep.EditingStop(action.stop, false, true), SearchEvent.Cancel)
        }
      }
    }
  }
}
