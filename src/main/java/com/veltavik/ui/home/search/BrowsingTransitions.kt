/*
 * Wires the Browsing step into the search state machine: clearing or a successful add returns to
 * Idle emitting Done, and Dismiss falls back to the end-location title.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.StopType
import com.tinder.StateMachine

object BrowsingTransitions {
  fun defineTransitions(state: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.Browsing>) {
    with(state) {
      on<SearchAction.ClearSearch> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }

      on<SearchAction.Dismiss> {
        transitionTo(SearchStep.TitledStep.EndLocationTitle)
      }

      on<SearchAction.Destination> {
        // Stays in Browsing, and the AddStop side effect marks the chosen place as the END stop.
        dontTransition(SearchEvent.AddStop(it, StopType.END))
      }

      on<SearchAction.AddedSuccessfully> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }
    }
  }
}
