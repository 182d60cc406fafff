/*
 * Ends route loading and flags that an error was encountered.
 */
package com.veltavik.ui.home.search

internal object ShowSearchError : (SearchState) -> SearchState {

  override fun invoke(state: SearchState): SearchState =
    state.copy(isLoadingRoute = false, hasEncounteredError = true)
}
