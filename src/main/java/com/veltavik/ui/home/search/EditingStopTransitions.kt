/*
 * Defines how the EditingStop step reacts to actions, using the fromSearch flag carried by the
 * current state to choose where Retry leads.
 */
package com.veltavik.ui.home.search

import com.tinder.StateMachine

object EditingStopTransitions {
  @Suppress("ReturnCount")
  fun defineTransitions(
    state: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.EditingStop>
  ) {
    with(state) {
      on<SearchAction.ClearSearch> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }

      on<SearchAction.Reset> {
        transitionTo(SearchStep.TitledStep.EmptyStateTitle)
      }

      on<SearchAction.Retry> {
        // fromSearch is read from the current EditingStop state, which is the receiver of this
        // handler.
        if (fromSearch) {
          transitionTo(
            SearchStep.TitledStep.EmptyStateTitle,
            SearchEvent.Cancel
          )
        } else {
          transitionTo(
            SearchStep.Idle, SearchEvent.Done
          )
        }
      }

      on<SearchAction.AddedSuccessfully> {
        // Re-enters EditingStop with the event's stop and newStop set to true, carrying fromSearch
        // over so that a later Retry still branches the same way.
        transitionTo(
          SearchStep.EditingStop(
          stop = it.stop, newStop = true,
            fromSearch = fromSearch
        )
        )
      }
    }
  }
}
