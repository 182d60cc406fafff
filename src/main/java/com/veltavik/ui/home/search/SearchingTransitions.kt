/*
 * Registers the Searching step's handlers: ClearSearch returns to Idle with Done, Dismiss goes to
 * the start-location title, and a chosen destination is emitted as a START stop.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.StopType
import com.tinder.StateMachine

object SearchingTransitions {

  fun defineTransitions(state: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.Searching>) {
    with(state) {
      on<SearchAction.ClearSearch> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }

      on<SearchAction.Dismiss> {
        transitionTo(SearchStep.TitledStep.StartLocationTitle)
      }

      on<SearchAction.Destination> {
        dontTransition(SearchEvent.AddStop(it, StopType.START))
      }

      on<SearchAction.AddedSuccessfully> {
        // A successful add here emits Open rather than Done.
        transitionTo(SearchStep.Idle, SearchEvent.Open)
      }
    }
  }
}
