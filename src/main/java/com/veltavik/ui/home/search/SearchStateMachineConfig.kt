/*
 * Defines the transitions out of the idle search step. Dismiss, cancel and confirm move to the
 * empty title, searching and browsing steps, while clearing the search stays idle and emits a
 * reset.
 */
package com.veltavik.ui.home.search

import com.tinder.StateMachine

internal object SearchStateMachineConfig :
  (StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.Idle>) -> Unit {

  override fun invoke(
    state: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.Idle>
  ) {
    with(state) {
      on<SearchAction.Dismiss> {
        transitionTo(SearchStep.TitledStep.EmptyStateTitle)
      }
      on<SearchAction.Cancel> {
        transitionTo(SearchStep.Searching)
      }
      on<SearchAction.Confirm> {
        transitionTo(SearchStep.Browsing)
      }
      on<SearchAction.ClearSearch> {
        dontTransition(SearchEvent.Reset)
      }
      on<SearchAction.TappedStop> {
        // Tapping a stop opens it for editing and emits a cancel event.
        transitionTo(SearchStep.EditingStop(stop = it.stop, false, false), SearchEvent.Cancel)
      }
    }
  }
}
