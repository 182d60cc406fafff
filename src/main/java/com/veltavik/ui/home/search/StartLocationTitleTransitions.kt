/*
 * Handles the start-location title step like Searching but without a Dismiss handler: ClearSearch
 * returns to Idle with Done, and a chosen destination stays here emitting a START stop.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.StopType
import com.tinder.StateMachine

object StartLocationTitleTransitions {
  fun defineTransitions(state: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.TitledStep.StartLocationTitle>) {
    with(state) {
      on<SearchAction.ClearSearch> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }

      on<SearchAction.Destination> {
        dontTransition(SearchEvent.AddStop(it, StopType.START))
      }

      on<SearchAction.AddedSuccessfully> {
        // A successful add leaves with Open, not Done.
        transitionTo(SearchStep.Idle, SearchEvent.Open)
      }
    }
  }
}
