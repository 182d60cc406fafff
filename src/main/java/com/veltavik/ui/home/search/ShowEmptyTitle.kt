/*
 * Switches the search step to the empty-state title.
 */
package com.veltavik.ui.home.search

internal object ShowEmptyTitle : (SearchState) -> SearchState {

  override fun invoke(state: SearchState): SearchState =
    state.copy(step = SearchStep.TitledStep.EmptyStateTitle)
}
