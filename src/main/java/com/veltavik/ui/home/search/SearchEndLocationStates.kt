/*
 * Registers the end-location step's reactions: a picked destination stays on the step and requests
 * adding it as the END stop, while clearing or a successful add returns to Idle with Done.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.StopType
import com.tinder.StateMachine

object SearchEndLocationStates {

  fun configureStates(
    builder: StateMachine.GraphBuilder<SearchStep, SearchAction, SearchEvent>.StateDefinitionBuilder<SearchStep.TitledStep.EndLocationTitle>
  ) {
    with(builder) {

      on<SearchAction.ClearSearch> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }

      on<SearchAction.Destination> { action ->
        dontTransition(SearchEvent.AddStop(action, StopType.END))
      }

      on<SearchAction.AddedSuccessfully> {
        transitionTo(SearchStep.Idle, SearchEvent.Done)
      }
    }
  }
}
