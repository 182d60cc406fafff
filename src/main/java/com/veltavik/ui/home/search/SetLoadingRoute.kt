/*
 * Marks a route as loading and clears any earlier error flag.
 */
package com.veltavik.ui.home.search

internal object SetLoadingRoute : (SearchState) -> SearchState {

  override fun invoke(state: SearchState): SearchState =
    state.copy(isLoadingRoute = true, hasEncounteredError = false)
}
